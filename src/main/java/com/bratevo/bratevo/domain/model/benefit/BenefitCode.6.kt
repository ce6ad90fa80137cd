package com.bratevo.bratevo.domain.model.benefit

import com.bratevo.bratevo.domain.model.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class BenefitCode(
    val code: String,
    val benefitId: String,
    val mainCondition: MainCondition,
    val attachedToEsimId: String,
    val lifecycleStatus: LifeCycleStatus,
    val qr: String? = null,
) {
    /**
     * This empty companion lets extensions be called as BenefitCode.name().
     */
    companion object
    /**
     * Subtypes are encoded with their fully qualified class name as the type discriminator, so
     * renaming or moving one breaks decoding of stored JSON.
     */
    @Serializable
    sealed interface MainCondition {
        companion object

        @Serializable
        data object AfterESIMInstall : MainCondition

        @Serializable
        data object AllCreditPurchases : MainCondition

        @Serializable
        data object AllPlanPurchases : MainCondition

        @Serializable
        data object AllCreditAndPlanPurchases : MainCondition

        @Serializable
        data class AllXCreditAndPlanPurchases(val number: Int) : MainCondition
    }

    /**
     * Every status exposes both dates, so callers can read them without matching on the subtype.
     * Only Redeemed adds a date. The discriminator rule above applies here too.
     */
    @Serializable
    sealed interface LifeCycleStatus {
        val expirationDate: LocalDateTime
        val submittedDate: LocalDateTime

        /**
         * LocalDateTime has no built-in serializer, so each date field needs
         * LocalDateTimeSerializer. It carries no zone or offset.
         */
        @Serializable
        data class Submitted(
                @Serializable(with = LocalDateTimeSerializer::class) override val expirationDate: LocalDateTime,
                @Serializable(with = LocalDateTimeSerializer::class) override val submittedDate: LocalDateTime
        ) : LifeCycleStatus

        @Serializable
        data class Redeemed(
                @Serializable(with = LocalDateTimeSerializer::class) override val expirationDate: LocalDateTime,
                @Serializable(with = LocalDateTimeSerializer::class) override val submittedDate: LocalDateTime,
                @Serializable(with = LocalDateTimeSerializer::class) val redeemedDate: LocalDateTime
        ) : LifeCycleStatus

        @Serializable
        data class Expired(
                @Serializable(with = LocalDateTimeSerializer::class) override val expirationDate: LocalDateTime,
                @Serializable(with = LocalDateTimeSerializer::class) override val submittedDate: LocalDateTime
        ) : LifeCycleStatus
    }

}

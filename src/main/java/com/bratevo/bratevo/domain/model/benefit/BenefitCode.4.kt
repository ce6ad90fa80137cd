package com.bratevo.bratevo.domain.model.benefit

import com.bratevo.bratevo.domain.model.LocalDateTimeSerializer
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class BenefitCode(
    val id: BenefitCodeId,

    /**
     * Field representing the likely brand where this code may be applied. Value can be null
     * for some codes.
     * */
    val possibleTargetBrand: String?,

    val discountType: DiscountType,

    val lifeCycleStatus: LifeCycleStatus,

    /**
     * The minimum purchase amount required to use the benefit.
     * */
    @Serializable(with = DollarSerializer::class)
    val minimumPurchase: Dollar,

    /**
     * A description of the conditions or specific applicability of the benefit.
     * */
    val description: String,

    val proofs: List<Proof>,
) {
    @Serializable
    sealed interface DiscountType {

        /**
         * Represents a discount in the form of a fixed amount.
         * For example, a discount of $50 would be shown as Fixed(50.dollars).
         *
         * @property reward The fixed discount value.
         */
        @Serializable
        data class Fixed(
            @Serializable(with = DollarSerializer::class)
            val reward: Dollar
        ) : DiscountType

        /**
         * Represents a discount based on a percentage of the total purchase.
         * The discount cannot exceed a certain maximum reward value.
         *
         * @property percent The percentage of the purchase amount that is discounted.
         * @property maxReward The maximum discount value that can be applied, even if the percentage result is higher.
         */
        @Serializable
        data class Percentage(
            val percent: Float,
            @Serializable(with = DollarSerializer::class)
            val maxReward: Dollar,
        ) : DiscountType
    }

    /**
     * Expired is the only variant, so every status decodes as Expired; any new variant must also
     * carry both dates.
     */
    @Serializable
    sealed interface LifeCycleStatus {
        /**
         * Implementations must repeat LocalDateTimeSerializer on the overriding properties,
         * because kotlinx.serialization has no built-in serializer for LocalDateTime and these
         * interface properties are not encoded themselves.
         */
        val expirationDate: LocalDateTime
        val submittedDate: LocalDateTime

        /**
         * Scenario of expiration in the status of this Benefit.
         */
        @Serializable
        data class Expired(
            @Serializable(with = LocalDateTimeSerializer::class)
            override val expirationDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class)
            override val submittedDate: LocalDateTime,
        ) : LifeCycleStatus
    }

}

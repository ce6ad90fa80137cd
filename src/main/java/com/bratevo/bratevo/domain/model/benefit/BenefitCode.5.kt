package com.bratevo.bratevo.domain.model.benefit

import com.bratevo.bratevo.domain.model.LocalDateTimeSerializer
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class BenefitCode(
    val brand: Brand,
    val lifeCycleStatus: LifeCycleStatus,
) {
    @Serializable
    sealed interface LifeCycleStatus {
        /**
         * java.time types have no built-in kotlinx serializer, so each date and the Dollar amount
         * name their serializer explicitly.
         */
        @Serializable
        data class Redeemed(
            @Serializable(with = LocalDateTimeSerializer::class) override val expirationDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class) val redeemedDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class) val rewardExpirationDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class) override val submittedDate: LocalDateTime,
            @Serializable(with = DollarSerializer::class) val rewardAmount: Dollar,
        ) : LifeCycleStatus
    }
}

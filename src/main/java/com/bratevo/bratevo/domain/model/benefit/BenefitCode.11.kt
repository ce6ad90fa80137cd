package com.bratevo.bratevo.domain.model.benefit

import com.bratevo.bratevo.domain.model.dollar.Dollar
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Validity bounds are zone-free calendar dates; comparing them with the current moment needs a
 * chosen time zone.
 */
@Serializable
data class BenefitCode(
    val title: String,
    val text: String,
    val validFrom: LocalDate,
    val validUntil: LocalDate,
    val rewardType: RewardType,
    val content: String,
    val shopFilter: String,
) {
    // A benefit rewards either a fixed amount or a capped percentage for a destination.
    @Serializable
    sealed interface RewardType {
        @Serializable
        data class RewardFixed(
            val destination: Destination,
            val reward: Dollar,
        ) : RewardType

        @Serializable
        data class RewardPercentage(
            val destination: Destination,
            val percent: Float,
            val maxReward: Dollar,
        ) : RewardType
    }
}

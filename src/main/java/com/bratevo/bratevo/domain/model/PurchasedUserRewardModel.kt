/*
 * Serializable pairing of a home-card reward source with a flag for whether its remaining data is
 * determined.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import kotlinx.serialization.Serializable

@Serializable
data class PurchasedUserRewardModel(
    val reward: HomeCardUiModel.Source.Reward,
    val isRemainingDataDetermined: Boolean
)

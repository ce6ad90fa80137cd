/*
 * Provides two ready-made composable lambdas that render RewardDetailCoreScreen with fixed sample
 * data, one with a Single reward detail and one with a Multiple reward detail. Both pass false for
 * the two flags and empty lambdas for every callback, so they draw the screen without any
 * behaviour.
 */
package com.bratevo.bratevo.presentation.profile.rewards.detail

import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.preview.PreviewSamples

object ComposableSingletonsRewardDetailScreen {
    /**
     * Builds a Single detail from the credit sample marked as seen, with one network offering
     * three technologies and "tr" as the selected country. The cast throws ClassCastException if
     * that sample is not a Reward source.
     */
    val singleLambda: @Composable () -> Unit = {
        RewardDetailCoreScreen(
            rewardDetail = RewardDetailUIModel.Single(
                reward = PurchasedUserRewardModel(
                    data = PreviewSamples.sourceRewardCredit as HomeCardUiModel.Source.Reward,
                    seen = true
                ),
                destination = DestinationModel.Detail.NetworkModel(
                    listOf(
                        DestinationModel.Detail.NetworkModel.Network(
                            "Turkcell",
                            listOf("3G", "4G", "5G")
                        )
                    ),
                    true,
                    0
                ),
                selectedCountry = "tr"
            ),
            virtualNumberDaysBefore = false,
            visibleCountries = false,
            onContactUs = {},
            onGetAdvancedRoamingCoverage = {},
            onClickVirtualNumber = {},
            onLearnMore = {}
        )
    }
    /**
     * Wraps the data sample, marked unseen, as the credit of a Multiple detail, which takes no
     * destination or selected country.
     */
    val multipleLambda: @Composable () -> Unit = {
        RewardDetailCoreScreen(
            rewardDetail = RewardDetailUIModel.Multiple(
                credit = PurchasedUserRewardModel(
                    data = PreviewSamples.sourceRewardData as HomeCardUiModel.Source.Reward,
                    seen = false
                )
            ),
            virtualNumberDaysBefore = false,
            visibleCountries = false,
            onContactUs = {},
            onGetAdvancedRoamingCoverage = {},
            onClickVirtualNumber = {},
            onLearnMore = {}
        )
    }
}

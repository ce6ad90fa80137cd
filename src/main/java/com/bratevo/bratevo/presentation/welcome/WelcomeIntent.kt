/*
 * Models the welcome screen's inputs as one sealed set of intents, so a when over WelcomeIntent
 * can cover every case without an else branch.
 */
package com.bratevo.bratevo.presentation.welcome

import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel

sealed interface WelcomeIntent {
    data class Init(val countryCode: String) : WelcomeIntent
    data object OnSMSClick : WelcomeIntent
    data object OnCallClick : WelcomeIntent
    data object OnDataClick : WelcomeIntent
    /**
     * The detail-click intents carry the whole tapped card source rather than an identifier.
     */
    data class OnRewardDetailClick(val reward: HomeCardUiModel.Source.Reward) : WelcomeIntent
    data class OnPlanDetailClick(val plan: HomeCardUiModel.Source.Plan) : WelcomeIntent
    data object OnCloseClick : WelcomeIntent
    data object OnNeedFundsClick : WelcomeIntent
    data object OnNeedPlanClick : WelcomeIntent
}

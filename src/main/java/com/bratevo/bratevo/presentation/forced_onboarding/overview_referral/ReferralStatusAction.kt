package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnBoardingViewModel
import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnboardingScreenType

/**
 * Represents a custom action triggered to update the onboarding status to referral.
 *
 * @property viewModel The [ForcedOnBoardingViewModel] whose onboarding status is updated.
 */
class ReferralStatusAction(
    private val viewModel: ForcedOnBoardingViewModel
) : () -> Unit {

    /**
     * Executes the action to update the onboarding status to referral.
     */
    override fun invoke() {
        // The status is sent as the enum's string value. The !! throws a NullPointerException if
        // REFERRAL has no stringValue.
        viewModel.updateOnboardingStatus(
            screenName = ForcedOnboardingScreenType.REFERRAL.stringValue!!
        )
    }
}

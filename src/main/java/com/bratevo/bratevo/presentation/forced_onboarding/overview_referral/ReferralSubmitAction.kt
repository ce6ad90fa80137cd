/*
 * Callable that submits the referral-code field's current text, with the view model's device ID,
 * to ForcedOnBoardingViewModel.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnBoardingViewModel

class ReferralSubmitAction(
    private val viewModel: ForcedOnBoardingViewModel,
    private val referralCodeTextState: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        // The state is read when the action runs, so the latest typed text is sent.
        viewModel.submitReferralCode(
            code = referralCodeTextState.value.text,
            deviceId = viewModel.deviceManager.deviceId
        )
    }
}

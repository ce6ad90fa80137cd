/*
 * Handler that clears the timer-running flag and, only while the app is not in the background,
 * asks the landing view model for a SIM activation check and records the activation welcome
 * impression event.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.runtime.MutableState
import com.bratevo.bratevo.MainActivityViewModel
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.presentation.landing.LandingViewModel

class SimActivationCheckAction(
    private val isTimerRunning: MutableState<Boolean>,
    private val mainActivityViewModel: MainActivityViewModel,
    private val viewModel: LandingViewModel,
    private val sendAnalyticEvent: MutableState<BratevoEventNames?>
) : Function0<Unit> {
    override fun invoke() {
        // Cleared unconditionally, so a call made while backgrounded still stops the timer.
        isTimerRunning.value = false
        // Only check activation while the app is in the foreground
        if (!mainActivityViewModel.appBackgroundState.value) {
            viewModel.postBicsSimActivationCheck()
            sendAnalyticEvent.value = BratevoEventNames.WALLET_LANDING_ACTIVATE_E_SIM_WELCOME_IMP
        }
    }
}

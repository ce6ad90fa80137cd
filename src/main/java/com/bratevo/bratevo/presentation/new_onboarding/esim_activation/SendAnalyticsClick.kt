/*
 * On click, launches a coroutine that sends an ACTIVATION_STARTED analytics event through the view
 * model, tagged with the manual activation method, and then opens the activation code location
 * screen.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.navigation.NavController
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.new_onboarding.NewOnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SendAnalyticsClick(
    private val coroutineScope: CoroutineScope,
    private val viewModel: NewOnboardingViewModel,
    private val navController: NavController
): () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            viewModel.sendAnalyticsEvent(
                BratevoEventNames.ACTIVATION_STARTED,
                HashMap<String, String>().apply {
                    put(
                        BratevoEventParameters.Keys.ACTIVATION_METHOD.key,
                        BratevoEventParameters.Values.MANUAL.value
                    )
                },
                EventFrequency.PostToAppsFlyer
            )
            // Runs only after sendAnalyticsEvent returns in the same coroutine, so if that call
            // throws, this navigation is skipped.
            navController.navigate(Screen.ActivationCodeLocationScreen.route)
        }
    }
}

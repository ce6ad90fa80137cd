/*
 * Serves as a click handler that shows the popup, copies the current eSIM text to the clipboard
 * and reports a manual activation start to analytics.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.presentation.new_onboarding.NewOnboardingViewModel

class CopyEsimAction(private val showPopup: MutableState<Boolean>, private val clipboardManager: ClipboardManager, private val esimText: MutableState<String>, private val viewModel: NewOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        // The flag is only set to true here; this handler never resets it.
        showPopup.value = true
        // Reads esimText when the click happens, so the latest value is copied, even an empty one.
        clipboardManager.setText(AnnotatedString(esimText.value))
        // Tags the event with the manual activation method, and passes
        // EventFrequency.PostToAppsFlyer through to the view model.
        viewModel.sendAnalyticsEvent(
            eventName = BratevoEventNames.ACTIVATION_STARTED,
            values = hashMapOf(
                Pair(
                    BratevoEventParameters.Keys.ACTIVATION_METHOD.key,
                    BratevoEventParameters.Values.MANUAL.value
                ),
            ),
            eventFrequency = EventFrequency.PostToAppsFlyer
        )
    }
}

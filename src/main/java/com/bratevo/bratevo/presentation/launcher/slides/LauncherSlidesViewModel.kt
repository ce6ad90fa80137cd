/*
 * Drives the four-slide welcome flow: onIntent turns page swipes and Next or Skip clicks into
 * updates of a single state flow. Next and Skip also post a Mixpanel event that names the current
 * slide as welcome_N, counted from one. Next on the last slide, or Skip on any slide, leaves the
 * slides. Leaving sets a navigation event chosen by whether the device supports eSIM. That event
 * stays in the state until clearEvent sets it back to null.
 */
package com.bratevo.bratevo.presentation.launcher.slides

import android.content.Context
import com.bratevo.bratevo.common.isDeviceESimCapable
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class LauncherSlidesViewModel @Inject constructor(appEventTracker: AppEventTracker) :
    AnalyticsBaseViewModel(appEventTracker) {


    /**
     * Every change goes through update, which replaces the state atomically, so two intents
     * handled at once do not overwrite each other.
     */
    private val _uiState = MutableStateFlow(LauncherSlidesScreenState())
    val uiState: StateFlow<LauncherSlidesScreenState> = _uiState


    fun onIntent(intent: LauncherSlidesScreenIntent) {
        when (intent) {
            is LauncherSlidesScreenIntent.OnPageChanged ->
                _uiState.update { it.copy(currentSlideIndex = intent.index) }

            is LauncherSlidesScreenIntent.OnNextClick -> {
                // The index is read before logging and before advancing, so analytics names the
                // slide that was clicked; for example, index 1 logs welcome_2 and then moves to
                // index 2.
                val currentSlideIndex = _uiState.value.currentSlideIndex
                sendNextMixPanelEvent(currentSlideIndex)

                (currentSlideIndex >= TOTAL_SLIDES - 1).let { isLast ->
                    if (isLast)
                        // With TOTAL_SLIDES at 4, index 3 ends the flow instead of advancing, and
                        // so does any larger index set through OnPageChanged.
                        navigateAfterSlides(intent.context)
                    else
                        _uiState.update { it.copy(currentSlideIndex = currentSlideIndex + 1) }
                }
            }

            is LauncherSlidesScreenIntent.OnSkipClick -> {
                // Navigating first does not change the logged slide, because navigateAfterSlides
                // only changes the event field.
                navigateAfterSlides(intent.context)
                sendSkipMixPanelEvent(_uiState.value.currentSlideIndex)
            }
        }
    }

    /**
     * Tags the skip with the slide name counted from one; for example, index 0 becomes welcome_1.
     */
    private fun sendSkipMixPanelEvent(currentSlideIndex: Int) {
        val eventParams = hashMapOf<String, Any>().apply {
            put(
                BratevoEventParameters.MPKeys.SKIPPED.key,
                "welcome_${currentSlideIndex + 1}"
            )
        }
        sendAnalyticsEvent(
            BratevoEventNames.MP_SKIPPED_WELCOME_PAGES,
            eventParams,
            EventFrequency.PostToMixpanel
        )
    }
    private fun sendNextMixPanelEvent(currentSlideIndex: Int) {
        val eventParams = hashMapOf<String, Any>().apply {
            put(
                BratevoEventParameters.MPKeys.CLICKED.key,
                "welcome_${currentSlideIndex + 1}"
            )
        }
        sendAnalyticsEvent(
            BratevoEventNames.MP_CLICKED_WELCOME_NEXT,
            eventParams,
            EventFrequency.PostToMixpanel
        )
    }

    private fun navigateAfterSlides(context: Context) {
        // Devices that support eSIM go straight to the launcher; others are sent to the screen
        // saying eSIM is not available.
        val event = if (context.isDeviceESimCapable()) LauncherSlidesScreenEvent.NavigateToLauncher
        else LauncherSlidesScreenEvent.NavigateToESIMNotAvailableInfo

        _uiState.update { it.copy(event = event) }
    }
    /**
     * Sets the pending event back to null, so collectors of uiState no longer receive the same
     * navigation.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }

    companion object {
        /**
         * Next ends the flow at index TOTAL_SLIDES - 1, so this count sets where the slides stop.
         */
        private const val TOTAL_SLIDES = 4
    }
}

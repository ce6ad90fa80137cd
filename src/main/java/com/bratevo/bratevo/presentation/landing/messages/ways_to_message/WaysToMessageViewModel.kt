/*
 * Reports analytics for the get-a-number and verify-number clicks on the messages entry point.
 * Both methods pass the inherited sendAnalyticsEvent an event name, a one-entry map that tags the
 * entry point as messages, and the PostToMixpanel frequency. The two methods differ only in the
 * event name.
 */
package com.bratevo.bratevo.presentation.landing.messages.ways_to_message

import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the tracker, which goes straight to the base class, so this class keeps no state
 * of its own.
 */
@HiltViewModel
class WaysToMessageViewModel @Inject constructor(
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    fun sendGetANumberClickedEvent() {
        this.sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_GET_NUMBER,
            values = hashMapOf(
                BratevoEventParameters.MPKeys.ENTRY_POINT.key to
                        BratevoEventParameters.Values.MP_MESSAGES.value
            ),
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    fun sendVerifyNumberClickedEvent() {
        this.sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_VERIFY_NUMBER,
            values = hashMapOf(
                BratevoEventParameters.MPKeys.ENTRY_POINT.key to
                        BratevoEventParameters.Values.MP_MESSAGES.value
            ),
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }
}

/*
 * Forwards analytics events from view models to the injected AppEventTracker, which subclasses
 * reach only through these two methods.
 */
package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames

abstract class AnalyticsBaseViewModel(private val appEventTracker: AppEventTracker) :
    BaseViewModel() {
    fun sendAnalyticsEvent(
        eventName: BratevoEventNames, values: HashMap<String, Any>,
        eventFrequency: EventFrequency
    ) {
        appEventTracker.sendEvent(eventName, values, eventFrequency)
    }

    fun sendFirebaseProtocolEvent(event: String, eventValues: HashMap<String, Any>) {
        // Copies the values into a new map typed with nullable values, which is the type the
        // tracker's protocol method takes.
        appEventTracker.sendFirebaseProtocolEvent(event, HashMap<String, Any?>(eventValues))
    }
}

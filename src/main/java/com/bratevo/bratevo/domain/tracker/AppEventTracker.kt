/*
 * Routes analytics events to the injected EventTracker implementations. The EventFrequency value
 * picks either one tracker, found by its concrete class in the injected list, or every tracker in
 * list order. The same eventValues map object goes to each tracker, so a tracker that writes into
 * it, as AppsFlyerEventTracker does, changes what later trackers in a PostToAll loop receive.
 */
package com.bratevo.bratevo.domain.tracker

import javax.inject.Inject

class AppEventTracker @Inject constructor(private val appEventTrackers: List<EventTracker>) {
    fun sendEvent(
        eventName: BratevoEventNames,
        eventValues: HashMap<String, Any>,
        eventFrequency: EventFrequency
    ) {
        // Each single-target branch calls first() on the type-filtered list, which throws
        // NoSuchElementException when no tracker of that class was injected; if several were
        // injected, only the first one gets the event.
        when (eventFrequency) {
            EventFrequency.PostToAppsFlyer -> {
                val appsFlyerEventTracker: AppsFlyerEventTracker =
                    appEventTrackers.filterIsInstance<AppsFlyerEventTracker>().first()
                appsFlyerEventTracker.sendEvent(eventName, eventValues)
            }

            EventFrequency.PostToFirebase -> {
                val firebaseEventTracker: FirebaseEventTracker =
                    appEventTrackers.filterIsInstance<FirebaseEventTracker>().first()

                firebaseEventTracker.sendEvent(eventName, eventValues)
            }

            EventFrequency.PostToOneSignal -> {
                val oneSignalEventTracker: OneSignalEventTracker =
                    appEventTrackers.filterIsInstance<OneSignalEventTracker>().first()

                oneSignalEventTracker.sendEvent(eventName, eventValues)
            }

            EventFrequency.PostToMixpanel -> {
                val mixpanelEventTracker: MixpanelEventTracker =
                    appEventTrackers.filterIsInstance<MixpanelEventTracker>().first()

                mixpanelEventTracker.sendEvent(eventName, eventValues)
            }

            // Sends to every injected tracker, including any EventTracker type that has no
            // single-target branch above.
            EventFrequency.PostToAll -> {
                appEventTrackers.forEach { eventTracker ->
                    eventTracker.sendEvent(eventName, eventValues)
                }
            }
        }
    }

    /**
     * Skips EventFrequency and BratevoEventNames: a raw event name and a map allowing null values
     * go straight to FirebaseEventTracker, the only tracker with a typed-bundle path.
     */
    fun sendFirebaseProtocolEvent(event:String, eventValues:HashMap<String, Any?>) {
        val firebaseEventTracker: FirebaseEventTracker =
            appEventTrackers.filterIsInstance<FirebaseEventTracker>().first()

        firebaseEventTracker.sendFirebaseProtocolEvent(event, eventValues)
    }

}

/*
 * Closed set of send targets that AppEventTracker switches on: one named backend, or PostToAll for
 * every tracker.
 */
package com.bratevo.bratevo.domain.tracker

sealed class EventFrequency {
    object PostToAppsFlyer : EventFrequency()
    object PostToFirebase : EventFrequency()
    object PostToOneSignal : EventFrequency()
    object PostToMixpanel : EventFrequency()
    object PostToAll : EventFrequency()
}

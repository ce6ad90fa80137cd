/*
 * Contract each analytics backend implements so AppEventTracker can send an event through any of
 * them.
 */
package com.bratevo.bratevo.domain.tracker

interface EventTracker {
    fun sendEvent(eventName: BratevoEventNames, eventValues: HashMap<String, Any>)
}

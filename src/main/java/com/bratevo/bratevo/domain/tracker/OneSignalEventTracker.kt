/*
 * Stores each event value as a OneSignal tag on the current user, using the value's toString();
 * the event name itself is not sent.
 */
package com.bratevo.bratevo.domain.tracker

import com.onesignal.OneSignal
import javax.inject.Inject

class OneSignalEventTracker @Inject constructor() :
    EventTracker {
    override fun sendEvent(
        eventName: BratevoEventNames,
        eventValues: HashMap<String, Any>
    ) {

        eventValues.forEach { eventValue ->
            OneSignal.getUser().addTag(eventValue.key, eventValue.value.toString())
        }
    }

}

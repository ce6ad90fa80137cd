/*
 * Sends events to Mixpanel: copies every entry into a JSONObject, then tracks it under the event's
 * name, looking up the Mixpanel instance on each call.
 */
package com.bratevo.bratevo.domain.tracker

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.common.isDeveloperBuild
import javax.inject.Inject
import org.json.JSONObject

class MixpanelEventTracker @Inject constructor(private val context: Context) : EventTracker {
    override fun sendEvent(eventName: BratevoEventNames, eventValues: HashMap<String, Any>) {
        val mixpanel = MixpanelAPI.getInstance(context, Constants.MIXPANEL_TOKEN, true)

        val json = JSONObject()
        eventValues.forEach {
            json.put(it.key, it.value)
        }

        mixpanel.track(eventName.eventName, json)

        // Developer builds flush at once so events are sent right away rather than left in
        // Mixpanel's queue.
        if (isDeveloperBuild()) {
            mixpanel.flush()
        }
    }

}

/*
 * Sends events to AppsFlyer after tagging each one with the build environment. Callers should
 * expect their map to be modified, because the environment entry is written into the map they
 * passed in.
 */
package com.bratevo.bratevo.domain.tracker

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.bratevo.bratevo.common.isDeveloperBuild
import javax.inject.Inject

class AppsFlyerEventTracker @Inject constructor(private val context: Context) : EventTracker {
    override fun sendEvent(eventName: BratevoEventNames, eventValues: HashMap<String, Any>) {

        // Developer builds get the REF value and all other builds get PROD; any existing entry
        // under this key is overwritten.
        eventValues[BratevoEventParameters.AFKeys.ENV.key] =
            if (isDeveloperBuild()) BratevoEventParameters.Values.REF.value else BratevoEventParameters.Values.PROD.value

        AppsFlyerLib.getInstance().logEvent(
            context,
            eventName.eventName,
            eventValues,
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                }

                override fun onError(errorCode: Int, errorDesc: String) {
                }
            })
    }

}

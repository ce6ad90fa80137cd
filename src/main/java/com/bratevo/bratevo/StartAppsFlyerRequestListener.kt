package com.bratevo.bratevo

import com.appsflyer.attribution.AppsFlyerRequestListener
import timber.log.Timber

/**
 * Listener for AppsFlyer's start request; the result is only logged.
 */
fun startAppsFlyerRequestListener(): AppsFlyerRequestListener = object : AppsFlyerRequestListener {
    override fun onSuccess() {
        Timber.tag("AppsFlyer").d("AppsFlyer started")
    }

    override fun onError(errorCode: Int, errorDesc: String) {
        Timber.tag("AppsFlyer").w("AppsFlyer start failed: %d %s", errorCode, errorDesc)
    }
}

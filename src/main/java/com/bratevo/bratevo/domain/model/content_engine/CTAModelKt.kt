/*
 * Runs a call-to-action according to its type string. Deep links get extra query parameters and go
 * to the AppsFlyer SDK's deep-linking handling. External links start a view activity. Local
 * actions pass value to the caller's callback, and any other type does nothing.
 */
@file:JvmName("CTAModelKt")

package com.bratevo.bratevo.domain.model.content_engine

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.appsflyer.AppsFlyerLib

/**
 * When overrideCountryCode is empty or source is null, that parameter is left off the URI.
 */
fun CTAModel.open(
    context: Context,
    overrideCountryCode: String = "",
    source: ContentEngineLandingSource? = null,
    onHandleLocalAction: (String) -> Unit = {},
) {
    when (type) {
        "deep_link" -> {
            val uri = Uri.parse(value)
            val uriWithDeferredParams = uri.buildUpon().apply {
                appendQueryParameter("isLocalDeeplink", "true")
                if (overrideCountryCode.isNotEmpty()) {
                    appendQueryParameter("IN_APP_PARAMETER_OVERRIDE_COUNTRY", overrideCountryCode)
                }
                if (source != null) {
                    appendQueryParameter("IN_APP_PARAMETER_SOURCE", source.name)
                }
            }.build()
            val intent = Intent(Intent.ACTION_VIEW, uriWithDeferredParams)
            AppsFlyerLib.getInstance().performOnDeepLinking(intent, context)
        }

        "external_link" -> {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value)).apply {
                // The new-task flag allows the activity to start from a context that is not an
                // activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        "local" -> onHandleLocalAction(value)
    }
}

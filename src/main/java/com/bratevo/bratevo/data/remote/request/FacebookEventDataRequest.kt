/*
 * Gson object nested in CreateAccountRequest with the device model, the OS version and two
 * tracking flags.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * The tracking flags are strings that default to "false", so the JSON carries quoted text, not
 * booleans.
 */
data class FacebookEventDataRequest(
    @SerializedName("advertiserTrackingEnabled") val advertiserTrackingEnabled: String = "false",
    @SerializedName("applicationTrackingEnabled") val applicationTrackingEnabled: String = "false",
    @SerializedName("deviceModelName") val deviceModelName: String,
    @SerializedName("osVersionNumber") val osVersionNumber: String
)

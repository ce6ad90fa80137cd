/*
 * Gson payload for the nested facebookEventData object of the sign-in request, serialized under
 * the JSON keys given by each @SerializedName.
 */
package com.bratevo.bratevo.data.remote.dto.sign_in

import com.google.gson.annotations.SerializedName

/**
 * Both tracking flags are strings defaulting to "false"; device model and OS version must always
 * be supplied.
 */
data class FacebookEventData(
    @SerializedName("advertiserTrackingEnabled")
    val advertiserTrackingEnabled: String = "false",
    @SerializedName("applicationTrackingEnabled")
    val applicationTrackingEnabled: String = "false",
    @SerializedName("deviceModelName")
    val deviceModelName: String,
    @SerializedName("osVersionNumber")
    val osVersionNumber: String
)

/*
 * Gson-mapped settings reply pairing an optional message with an optional auto top-up payload.
 */
package com.bratevo.bratevo.data.remote.response.auto_top_up

import com.google.gson.annotations.SerializedName

data class AutoTopUpSettingsResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: AutoTopUpPayloadResponse?
)

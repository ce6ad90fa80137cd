/*
 * Status reply with the same nullable message-plus-payload shape as the settings reply.
 */
package com.bratevo.bratevo.data.remote.response.auto_top_up

import com.google.gson.annotations.SerializedName

data class AutoTopUpSettingsStatusResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: AutoTopUpPayloadResponse?
)

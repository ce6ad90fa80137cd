/*
 * Gson model of the OneSignal ID sync reply, holding just an optional message.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class SyncOneSignalIdResponse(
    @SerializedName("message")
    val message: String?,
)

/*
 * Request body holding one OneSignal id under the JSON key "oneSignalId".
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class SyncOneSignalIdRequest(
    @SerializedName("oneSignalId")
    val oneSignalId: String
)

/*
 * Gson model pairing an optional subject with an optional string-to-string participants map.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class ChatRoomSubject(
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("participants")
    val participants: Map<String, String>?
)

/*
 * Gson model of the reply to saving missing info, holding one optional message.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class SaveMissingInfoResponse(
    @SerializedName("message")
    val message: String?,
)

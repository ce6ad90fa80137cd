package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a number cancellation: the reason the user chose.
 */
data class CancelBratevoNumberRequest(
    @SerializedName("reason")
    val reason: String,
)

package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a help request: the text the user typed.
 */
data class GetHelpRequest(
    @SerializedName("message")
    val message: String,
)

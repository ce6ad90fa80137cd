/*
 * Feedback body pairing an integer rate with free text; nothing here bounds the rate.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class ShareFeedbackRequest(
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("feedback")
    val feedback: String,
)

/*
 * Gson request body that sends a numeric rating and free-text feedback to support.
 */
package com.bratevo.bratevo.data.remote.dto.support

import com.google.gson.annotations.SerializedName

data class PostShareFeedbackRequestBodyModel (
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("feedback")
    val feedback: String
)

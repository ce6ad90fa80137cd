/*
 * Gson model of the share-feedback reply; its message is null when absent.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class ShareFeedbackResponse(
    @SerializedName("message")
    val message: String?,
)

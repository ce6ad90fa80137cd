/*
 * Pairs a message with a payload typed as AttemptCountResponse.Payload.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class RequestVerificationCodeResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: AttemptCountResponse.Payload?
)

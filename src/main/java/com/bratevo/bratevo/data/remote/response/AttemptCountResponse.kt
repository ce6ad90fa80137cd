/*
 * Gson model for a response that carries an optional message and a payload with an attempt count
 * and a remaining-seconds value.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class AttemptCountResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: Payload?
) {
    /**
     * Both fields are nullable, so a missing key gives null rather than zero.
     */
    data class Payload(
        @SerializedName("remainingSeconds")
        val remainingSeconds: Long?,
        @SerializedName("attemptCount")
        val attemptCount: Int?,
    )
}

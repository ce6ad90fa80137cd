/*
 * Gson model of a payment configuration reply whose payload carries only a verification token; the
 * message, payload and token are each nullable.
 */
package com.bratevo.bratevo.data.remote.response.payment

import com.google.gson.annotations.SerializedName

data class PaymentConfig(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: Payload?,
) {
    data class Payload(
        @SerializedName("verificationToken")
        val verificationToken: String?,
    )
}

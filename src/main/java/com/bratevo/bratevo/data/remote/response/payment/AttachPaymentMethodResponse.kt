/*
 * Gson model of the reply to attaching a payment method; each field is null when its JSON key is
 * missing.
 */
package com.bratevo.bratevo.data.remote.response.payment

import com.google.gson.annotations.SerializedName

data class AttachPaymentMethodResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: PaymentMethodResponse?,
)

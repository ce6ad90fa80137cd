/*
 * Reads a message plus a nested payload into nullable fields: a list of payment methods, a
 * googlePay flag and one wallet method.
 */
package com.bratevo.bratevo.data.remote.response.payment

import com.google.gson.annotations.SerializedName

data class PaymentMethodsResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: Payload?
) {
    /**
     * walletPaymentMethod has the same shape as the list entries but sits outside the list.
     */
    data class Payload(
        @SerializedName("paymentMethods") val paymentMethods: List<PaymentMethodResponse>?,
        @SerializedName("googlePay") val googlePay: Boolean?,
        @SerializedName("walletPaymentMethod") val walletPaymentMethod: PaymentMethodResponse?
    )
}

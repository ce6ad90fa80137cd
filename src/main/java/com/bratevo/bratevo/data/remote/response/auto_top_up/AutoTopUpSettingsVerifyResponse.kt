/*
 * Verify reply for auto top-up settings whose payload holds a nullable payment-security object
 * rather than the shared top-up payload.
 */
package com.bratevo.bratevo.data.remote.response.auto_top_up

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.data.remote.response.payment.UpdatePaymentMethodSecurity

data class AutoTopUpSettingsVerifyResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: Payload?
) {
    /**
     * Nested so the JSON payload object maps through its paymentSecurity key.
     */
    data class Payload(
        @SerializedName("paymentSecurity") val paymentSecurity: UpdatePaymentMethodSecurity?
    )
}

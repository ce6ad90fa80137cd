/*
 * Wraps the result of a payment-method update in a nullable payload.
 */
package com.bratevo.bratevo.data.remote.response.payment

import com.google.gson.annotations.SerializedName

data class UpdatePaymentMethodResponse(
    @SerializedName("payload") val payload: UpdatePaymentMethodResult?
)

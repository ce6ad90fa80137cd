/*
 * Gson request body wrapping one payment identifier under JSON key stripePaymentId.
 */
package com.bratevo.bratevo.data.remote.request.payment

import com.google.gson.annotations.SerializedName

data class AttachPaymentMethodRequest(
    @SerializedName("stripePaymentId")
    val stripePaymentId: String
)

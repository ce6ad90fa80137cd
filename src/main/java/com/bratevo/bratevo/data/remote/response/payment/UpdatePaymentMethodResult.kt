/*
 * Carries an update's amount, status and last4, with two separately nullable security blocks of
 * the same type.
 */
package com.bratevo.bratevo.data.remote.response.payment

import com.google.gson.annotations.SerializedName

data class UpdatePaymentMethodResult(
    @SerializedName("chargedAmount") val chargedAmount: Double?,
    @SerializedName("status") val status: String?,
    @SerializedName("last4") val last4: String?,
    @SerializedName("paymentSecurity") val paymentSecurity: UpdatePaymentMethodSecurity?,
    @SerializedName("methodSecurity") val methodSecurity: UpdatePaymentMethodSecurity?
)

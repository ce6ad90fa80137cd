/*
 * Holds one payment method as Gson reads it from JSON. Every field is nullable, so a missing key
 * leaves null instead of failing.
 */
package com.bratevo.bratevo.data.remote.response.payment

import com.google.gson.annotations.SerializedName

data class PaymentMethodResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("applePay") val applePay: Boolean?,
    @SerializedName("bin") val bin: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("isDefault") val isDefault: Boolean?,
    @SerializedName("description") val description: String?,
    @SerializedName("displayBrand") val displayBrand: String?,
    @SerializedName("googlePay") val googlePay: Boolean?,
    @SerializedName("issuer") val issuer: String?,
    @SerializedName("last4") val last4: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("expMonth") val expMonth: String?,
    @SerializedName("expYear") val expYear: String?,
    @SerializedName("linkedInto") val linkedInto: List<PaymentMethodLink>?
)

/*
 * Holds one security block's fields as Gson reads them. Each field may be null.
 */
package com.bratevo.bratevo.data.remote.response.payment

import com.google.gson.annotations.SerializedName

data class UpdatePaymentMethodSecurity(
    @SerializedName("authRequired") val authRequired: Boolean?,
    @SerializedName("clientSecret") val clientSecret: String?,
    @SerializedName("returnUrl") val returnUrl: String?
)

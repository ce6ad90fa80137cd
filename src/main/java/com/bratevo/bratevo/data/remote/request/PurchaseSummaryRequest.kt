/*
 * Gson request body for a purchase summary. packageType and amount (sent as a string) are
 * required. The promo code, payment method, country code and subscription period may each be null.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.domain.model.SubscriptionPeriod

data class PurchaseSummaryRequest(
    @SerializedName("promoCode") val promoCode: String?,
    @SerializedName("packageType") val packageType: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("paymentMethodId") val paymentMethodId: String?,
    @SerializedName("alpha2Code") val alpha2Code: String?,
    @SerializedName("validSubscriptionPeriod") val validSubscriptionPeriod: SubscriptionPeriod?
)

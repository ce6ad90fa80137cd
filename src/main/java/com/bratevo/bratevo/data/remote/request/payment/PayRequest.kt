/*
 * Gson request body for a payment that nests an optional destination plan and an optional
 * subscription as JSON sub-objects, with every JSON key matching its Kotlin property name.
 */
package com.bratevo.bratevo.data.remote.request.payment

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.domain.model.SubscriptionPeriod

data class PayRequest(
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("currency")
    val currency: String = "usd",
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("captchaToken")
    val captchaToken: String,
    @SerializedName("captchaAction")
    val captchaAction: String,
    @SerializedName("destinationPlan")
    val destinationPlan: DestinationPlan? = null,
    @SerializedName("promoCode")
    val promoCode: String? = null,
    @SerializedName("paymentMethodId")
    val paymentMethodId: String,
    @SerializedName("requestDomain")
    val requestDomain: String,
    @SerializedName("subscription")
    val subscription: Subscription?
) {

    data class DestinationPlan(
        @SerializedName("fixPlanAlpha2Code")
        val fixPlanAlpha2Code: String,
        @SerializedName("customerType")
        val customerType: String
    )

    data class Subscription(
        @SerializedName("phoneNumber")
        val phoneNumber: String,
        @SerializedName("countryCode")
        val countryCode: String,
        @SerializedName("subscriptionPeriod")
        val subscriptionPeriod: SubscriptionPeriod
    )
}

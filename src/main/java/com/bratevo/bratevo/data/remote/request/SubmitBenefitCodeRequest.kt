/*
 * Gson body for submitting a benefit code with a device id, where packageType, alpha2Code and
 * subscriptionPeriod may be null.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.domain.model.SubscriptionPeriod

data class SubmitBenefitCodeRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("packageType")
    val packageType: String?,
    @SerializedName("alpha2Code")
    val alpha2Code: String?,
    @SerializedName("channel")
    val channel: Channel,
    @SerializedName("subscriptionPeriod")
    val subscriptionPeriod: SubscriptionPeriod?
) {
    /**
     * Gson writes enum constants by name unless told otherwise, so channel goes out as HOME,
     * PROFILE or CHECKOUT.
     */
    enum class Channel {
        HOME, PROFILE, CHECKOUT
    }
}

/*
 * Payment method link values; Gson and kotlinx serialization both map each one by its exact
 * constant name.
 */
package com.bratevo.bratevo.data.remote.response.payment

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentMethodLink {
    @SerializedName("AUTO_TOP_UP")
    AUTO_TOP_UP,

    @SerializedName("SUBSCRIPTION")
    SUBSCRIPTION
}

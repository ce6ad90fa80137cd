/*
 * Gson request body carrying one SubscriptionPeriod under the JSON key "period".
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.domain.model.SubscriptionPeriod

data class ChangeSubscriptionPeriodRequest(
    @SerializedName("period") val period: SubscriptionPeriod
)

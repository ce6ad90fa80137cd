/*
 * Three nullable values (package type, alpha2 code and valid subscription period) serialized by
 * Gson into a JSON request body, with SubscriptionPeriod nested as its own object.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.domain.model.SubscriptionPeriod

data class ListOfSubmittedBenefitCodesRequest(
    @SerializedName("packageType") val packageType: String?,
    @SerializedName("alpha2Code") val alpha2Code: String?,
    @SerializedName("validSubscriptionPeriod") val validSubscriptionPeriod: SubscriptionPeriod?
)

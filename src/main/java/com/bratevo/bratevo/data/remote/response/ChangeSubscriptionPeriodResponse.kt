/*
 * Gson model of a subscription-period change reply, holding a message and a Boolean payload.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class ChangeSubscriptionPeriodResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: Boolean?
)

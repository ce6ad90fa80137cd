/*
 * Top-level selling-price response as Gson reads it: a message and the rate-list payload.
 */
package com.bratevo.bratevo.data.remote.dto.selling_price

import com.google.gson.annotations.SerializedName

data class SellingPriceRSResponseDto(
    @SerializedName("message")
    val message: String,
    @SerializedName("payload")
    val payload: Payload
)

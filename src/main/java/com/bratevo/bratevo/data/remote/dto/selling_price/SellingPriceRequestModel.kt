/*
 * Request body that Gson serializes for a selling-price lookup; bNumber and destinations default
 * to empty, so callers need only supply ccid, cid and trafficFormat.
 */
package com.bratevo.bratevo.data.remote.dto.selling_price

import com.google.gson.annotations.SerializedName

data class SellingPriceRequestModel(
    @SerializedName("bNumber")
    val bNumber: String = "",
    @SerializedName("ccid")
    val ccid: Int,
    @SerializedName("cid")
    val cid: Int,
    @SerializedName("destinations")
    val destinations: List<Any> = emptyList(),
    @SerializedName("trafficFormat")
    val trafficFormat: String
)

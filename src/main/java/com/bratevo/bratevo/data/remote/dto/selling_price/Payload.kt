/*
 * Gson maps the response's rateDataList array into this holder of RateData entries.
 */
package com.bratevo.bratevo.data.remote.dto.selling_price

import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("rateDataList")
    val rateDataList: List<RateData>
)

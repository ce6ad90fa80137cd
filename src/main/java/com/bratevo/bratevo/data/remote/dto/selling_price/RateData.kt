/*
 * Gson builds one of these per element of the response's rateDataList array, matching each
 * property to the JSON key named in its annotation.
 */
package com.bratevo.bratevo.data.remote.dto.selling_price

import com.google.gson.annotations.SerializedName

data class RateData(
    @SerializedName("alpha2code")
    val alpha2code: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("destination")
    val destination: String,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("rate")
    val rate: Double
)

/*
 * Gson request body that names a country by alpha2Code, with a number that may be null and a state
 * that defaults to null.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class NumberPurchaseDetailRequest(
    @SerializedName("alpha2Code") val alpha2Code: String,
    @SerializedName("number") val number: String?,
    @SerializedName("state") val state: String? = null
)

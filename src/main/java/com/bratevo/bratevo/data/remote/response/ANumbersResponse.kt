/*
 * Gson-parsed response wrapping a nullable list of typed value items.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class ANumbersResponse(
    @SerializedName("items")
    val items: List<Item>?
) {
    /**
     * Each field is left null when its JSON key is missing.
     */
    data class Item(
        @SerializedName("type")
        val type: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("alpha2Code")
        val alpha2Code: String?
    )
}

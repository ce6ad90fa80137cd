/*
 * Request body carrying one chosen number, which Gson serializes under the key "number".
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class SelectNewNumberRequest(
    @SerializedName("number")
    val number: String,
)

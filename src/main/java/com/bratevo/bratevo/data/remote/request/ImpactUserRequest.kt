/*
 * Gson request body with a click id; customerStatus is sent as OLD unless the caller passes
 * another value.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class ImpactUserRequest(
    @SerializedName("irClickId") val irClickId: String,
    @SerializedName("customerStatus") val customerStatus: String = "OLD",
)

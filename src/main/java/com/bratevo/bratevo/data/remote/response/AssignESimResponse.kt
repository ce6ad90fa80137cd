/*
 * Gson envelope for eSIM assignment: an optional message, activation payload and integer status,
 * all nullable.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class AssignESimResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: AssignESimPayloadResponse?,
    @SerializedName("status")
    val status: Int?
)

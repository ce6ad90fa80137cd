/*
 * Gson maps a version-update reply into a message and a nullable boolean payload.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class UpdateAppVersionResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: Boolean?
)

/*
 * Gson-decoded reply that holds only a nullable string under the message key.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class ImpactUserResponse (
    @SerializedName("message")
    val message: String?
)

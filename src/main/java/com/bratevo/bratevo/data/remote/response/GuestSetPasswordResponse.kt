/*
 * Gson-decoded reply that carries only a nullable string read from the message key.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class GuestSetPasswordResponse(
    @SerializedName("message")
    val message: String?,
)

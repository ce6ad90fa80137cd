/*
 * Gson-decoded reply that holds only a nullable string read from the message key.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetHelpResponse(
    @SerializedName("message")
    val message: String?
)

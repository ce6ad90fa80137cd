/*
 * Reads only the message field from the save-language response.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class SaveAppLanguageResponse(
    @SerializedName("message") val message: String?
)

/*
 * Wraps one app language value as the JSON body field appLanguage.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class SaveAppLanguageRequest(
    @SerializedName("appLanguage")
    val appLanguage: String
)

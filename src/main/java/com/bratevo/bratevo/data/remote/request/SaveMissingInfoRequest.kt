/*
 * Carries a required first and last name plus a nullable country code as JSON.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class SaveMissingInfoRequest(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("countryCode")
    val countryCode: String?
)

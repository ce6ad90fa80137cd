/*
 * Gson request body for creating a user, which sends the country under the key countryCode,
 * whereas responses return it as homeCountryCode.
 */
package com.bratevo.bratevo.data.remote.dto.user

import com.google.gson.annotations.SerializedName

data class PostUserRequestBodyModel(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("countryCode") val countryCode: String?,
)

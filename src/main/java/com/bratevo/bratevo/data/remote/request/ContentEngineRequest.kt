/*
 * Gson body sending a list of type strings plus gpsIso and clientLanguageIso codes;
 * overrideCountry and campaignId are the only nullable fields.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class ContentEngineRequest(
    @SerializedName("types") val types: List<String>,
    @SerializedName("gpsIso") val gpsIso: String,
    @SerializedName("clientLanguageIso") val clientLanguageIso: String,
    @SerializedName("overrideCountry") val overrideCountry: String?,
    @SerializedName("campaignId") val campaignId: String?
)

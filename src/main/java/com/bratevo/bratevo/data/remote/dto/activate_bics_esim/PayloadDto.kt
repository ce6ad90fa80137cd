/*
 * Carries the activation code and ICCID, which the mapper copies positionally into the domain
 * response.
 */
package com.bratevo.bratevo.data.remote.dto.activate_bics_esim

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadDto(
    @Json(name = "activationCode")
    val activationCode: String,

    @Json(name = "iccid")
    val iccid: String
)

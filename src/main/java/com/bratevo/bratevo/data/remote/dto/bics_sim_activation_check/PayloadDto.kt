/*
 * Payload of the activation check reply; Moshi parsing fails if activationNeeded is missing or
 * null, since the field is non-null.
 */
package com.bratevo.bratevo.data.remote.dto.bics_sim_activation_check

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadDto(
    @Json(name = "activationNeeded")
    val activationNeeded: Boolean
)

/*
 * Gson payload for an eSIM assignment, carrying the nullable activation code and ICCID.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class AssignESimPayloadResponse(
    @SerializedName("activationCode")
    val activationCode: String?,
    @SerializedName("iccid")
    val iccid: String?
)

/*
 * Gson model of the benefit-code submission reply: an optional message plus a BenefitCodeResponse
 * payload.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class SubmitBenefitCodeResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: BenefitCodeResponse?,
)

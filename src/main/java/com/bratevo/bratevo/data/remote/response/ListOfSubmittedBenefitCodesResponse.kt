/*
 * Gson-decoded reply shaped like GetAllBenefitCodesResponse: a message plus a payload wrapping a
 * nullable codeResponses list.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class ListOfSubmittedBenefitCodesResponse(
    @SerializedName("message")
    val message: String?,
    
    @SerializedName("payload")
    val payload: Payload?
) {
    /**
     * This Payload is its own type, so changing it leaves the other response's Payload untouched.
     */
    data class Payload(
        @SerializedName("codeResponses")
        val codeResponses: List<BenefitCodeResponse>?
    )
}

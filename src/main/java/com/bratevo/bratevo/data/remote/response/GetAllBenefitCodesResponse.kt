/*
 * Gson-decoded reply that carries a message and a payload object wrapping a list of benefit code
 * entries.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetAllBenefitCodesResponse(
    @SerializedName("message")
    val message: String?,
    
    @SerializedName("payload")
    val payload: Payload?
) {
    /**
     * Nested object under payload; codeResponses stays null when that key is absent.
     */
    data class Payload(
        @SerializedName("codeResponses")
        val codeResponses: List<BenefitCodeResponse>?
    )
}

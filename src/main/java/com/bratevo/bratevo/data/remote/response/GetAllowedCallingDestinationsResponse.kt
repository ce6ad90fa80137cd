/*
 * Gson-decoded reply whose payload is a bare JSON array of destination entries, each with codes
 * and a calling flag.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetAllowedCallingDestinationsResponse(
    @SerializedName("payload")
    val payload: List<Item>?
) {
    /**
     * isCallingAllowed can be null, which is distinct from false, when the key is absent.
     */
    data class Item(
        @SerializedName("isoCode")
        val isoCode: String?,

        @SerializedName("dialCode")
        val dialCode: String?,

        @SerializedName("isCallingAllowed")
        val isCallingAllowed: Boolean?
    )
}

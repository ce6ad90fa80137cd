/*
 * Gson model listing verified phone numbers inside a nullable payload, each number with an
 * alpha2Code value and a verification date.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class VerifiedPhoneNumberResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: Payload?
) {

    data class Payload(
        @SerializedName("numbers") val numbers: List<Number>?
    ) {

        /**
         * verificationDate holds no zone or offset, since LocalDateTime keeps only a date and a
         * clock time.
         */
        data class Number(
            @SerializedName("number") val number: String?,
            @SerializedName("alpha2Code") val alpha2Code: String?,
            @SerializedName("verificationDate") val verificationDate: LocalDateTime?
        )
    }
}

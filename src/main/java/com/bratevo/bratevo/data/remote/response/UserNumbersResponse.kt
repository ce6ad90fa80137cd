/*
 * Gson maps a list of user numbers. Each item pairs a verified number with a number subscription,
 * using nested types from two other response classes.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Data class for user numbers API response
 */
data class UserNumbersResponse(
    @SerializedName("message")
    val message: String?,

    @SerializedName("payload")
    val payload: List<UserNumberItem>?
) {
    /**
     * Both fields are nullable, so an item can carry either one alone.
     */
    data class UserNumberItem(
        @SerializedName("verifiedNumber")
        val verifiedNumber: VerifiedPhoneNumberResponse.Payload.Number?,

        @SerializedName("numberSubscription")
        val numberSubscription: ListBratevoNumbersResponse.Payload.Number?,
    )
}

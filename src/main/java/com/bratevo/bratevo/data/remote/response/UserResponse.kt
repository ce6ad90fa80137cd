/*
 * Gson model for a user-profile reply: a message plus a Payload with identity fields, account
 * flags and a list of linked providers. Every property is nullable, so a missing or null JSON key
 * leaves that field null, and callers must check before use.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class UserResponse (
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: Payload?
) {
    data class Payload(
        @SerializedName("email") val email: String?,
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("homeCountry") val homeCountry: String?,
        @SerializedName("lastName") val lastName: String?,
        @SerializedName("trackerId") val trackerId: String?,
        @SerializedName("impactUser") val impactUser: Boolean?,
        @SerializedName("availableProviders") val availableProviders: List<Provider>?,
        @SerializedName("earlySignupBanner") val earlySignupBanner: Boolean?,
        @SerializedName("hasPassword") val hasPassword: Boolean?,
        @SerializedName("paidUser") val paidUser: Boolean?,
    ){
        /**
         * One availableProviders entry, pairing a providerType string with its mail value; either
         * may be null.
         */
        data class Provider(
            @SerializedName("providerType") val providerType: String?,
            @SerializedName("mail") val mail: String?
        )
    }
}

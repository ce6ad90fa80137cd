/*
 * Gson request body carrying one phone number under JSON key number.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class VerifyPhoneNumberRequestOtpRequest(
    @SerializedName("number")
    val number: String
)

/*
 * Wraps an optional message and the referral code payload, each null when absent.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class ReferralCodeResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: ReferralCodePayloadResponse?
)

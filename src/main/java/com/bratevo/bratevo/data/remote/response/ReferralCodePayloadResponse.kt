/*
 * Holds the referral code data that Gson fills from the JSON keys named in each SerializedName.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every field except code is nullable, so any absent key arrives as null.
 */
data class ReferralCodePayloadResponse(
    @SerializedName("code") val code: String,
    @SerializedName("fixInviterAmount") val fixInviterAmount: Int?,
    @SerializedName("totalEarnings") val totalEarnings: Double?,
    @SerializedName("pendingReferrals") val pendingReferrals: Int?,
    @SerializedName("fixInviteeAmount") val fixInviteeAmount: Int?,
    @SerializedName("isCampaign") val isCampaign: Boolean?,
    @SerializedName("codeAmount") val codeAmount: Int?
)

/*
 * Describes an eSIM info response as nested data classes whose JSON keys come from
 * @SerializedName: a message plus a list of Payload entries. Each entry holds balance, state,
 * operator and a list of Package items. Every property is nullable, so a key absent from the JSON
 * leaves null instead of a default.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import java.time.LocalDateTime

data class EsimInfoV3Response(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: List<Payload>?
) {
    /**
     * One entry of the payload list; plansAndRewards nests the Package objects defined below.
     */
    data class Payload(
        @SerializedName("flexBalance")
        val flexBalance: Double?,
        @SerializedName("flexBalanceActive")
        val flexBalanceActive: Boolean?,
        @SerializedName("esimState")
        val esimState: String?,
        @SerializedName("simCountryCode")
        val simCountryCode: String?,
        @SerializedName("totalOwnPlanCount")
        val totalOwnPlanCount: Int?,
        @SerializedName("esimCustomerType")
        val eSIMCustomerType: String?,
        @SerializedName("networkOperator")
        val networkOperator: String?,
        @SerializedName("plansAndRewards")
        val plansAndRewards: List<Package>?
    )
    /**
     * A single plan or reward: packetType says which, and walletType says which wallet the amount
     * and remainingAmount belong to. The three dates are LocalDateTime values.
     */
    data class Package(
        @SerializedName("label")
        val label: String?,
        @SerializedName("rewardName")
        val rewardName: String?,
        @SerializedName("packetType")
        val packetType: PackageType?,
        @SerializedName("walletType")
        val walletType: WalletType?,
        @SerializedName("amount")
        val amount: Double?,
        @SerializedName("remainingAmount")
        val remainingAmount: Double?,
        @SerializedName("alpha2code")
        val alpha2code: String?,
        @SerializedName("alpha2codeList")
        val alpha2codeList: List<String>?,
        @SerializedName("expirationDate")
        val expirationDate: LocalDateTime?,
        @SerializedName("usageStartDate")
        val usageStartDate: LocalDateTime?,
        @SerializedName("issueDate")
        val issueDate: LocalDateTime?,
        @SerializedName("expired")
        val expired: Boolean?,
        @SerializedName("active")
        val active: Boolean?
    )

    @Serializable
    enum class PackageType {
        PLAN,
        REWARD
    }

    /**
     * Like PackageType, its constants are matched to JSON strings by name.
     */
    @Serializable
    enum class WalletType {
        CREDIT,
        DATA
    }
}

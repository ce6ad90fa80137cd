/*
 * Holds one benefit or promotion code as Gson maps it from a JSON response. Each property reads
 * the key named in its @SerializedName. The nested enums and ProductType give typed values to the
 * code's category, the products it covers, its reward kind and its one-time kind. Every property
 * is nullable, so a key missing from the JSON leaves null instead of failing the parse, and
 * callers must handle null for each property.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.domain.model.NumberPromoSubscriptionPeriod
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The Kotlin property subscriptionPeriod reads the JSON key validSubscriptionPeriod. validProducts
 * arrives as a list of objects, each holding a validProduct key, so it is typed as ProductType
 * rather than as a bare enum list.
 */
data class BenefitCodeResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("promotionCodeType") val promotionCodeType: PromotionCodeType?,
    @SerializedName("rewardAmount") val rewardAmount: Double?,
    @SerializedName("rewardCap") val rewardCap: Double?,
    @SerializedName("addFundsThreshold") val addFundsThreshold: Double?,
    @SerializedName("rewardPercentage") val rewardPercentage: Double?,
    @SerializedName("firstPurchaseReward") val firstPurchaseReward: Boolean?,
    @SerializedName("expirationDate") val expirationDate: LocalDateTime?,
    @SerializedName("submittedDate") val submittedDate: LocalDateTime?,
    @SerializedName("validProducts") val validProducts: List<ProductType>?,
    @SerializedName("validDestinations") val validDestinations: List<String>?,
    @SerializedName("validDestinationRewardLabel") val validDestinationRewardLabel: String?,
    @SerializedName("rewardType") val rewardType: RewardType?,
    @SerializedName("rewardExpires") val rewardExpires: Boolean?,
    @SerializedName("rewardExpirationDate") val rewardExpirationDate: LocalDateTime?,
    @SerializedName("redeemed") val redeemed: Boolean?,
    @SerializedName("redeemedDate") val redeemedDate: LocalDateTime?,
    @SerializedName("codeType") val codeType: BenefitCodeType?,
    @SerializedName("isEsimActivated") val isEsimActivated: Boolean?,
    @SerializedName("promoUsedDate") val promoUsedDate: String?,
    @SerializedName("isLastSubmitted") val isLastSubmitted: Boolean?,
    @SerializedName("valid") val valid: Boolean?,
    @SerializedName("rewardValidityDays") val rewardValidityDays: Int?,
    @SerializedName("oneTimeCodeType") val oneTimeCodeType: OneTimeCodeType?,
    @SerializedName("fixAlpha2Code") val fixAlpha2Code: String?,
    @SerializedName("cardGroupName") val cardGroupName: String?,
    @SerializedName("validOnYourNextPurchase") val validOnYourNextPurchase: Boolean?,
    @SerializedName("numberOfPayments") val numberOfPayments: Int?,
    @SerializedName("validSubscriptionPeriod") val subscriptionPeriod: NumberPromoSubscriptionPeriod?,
) {
    @Serializable
    enum class PromotionCodeType {
        /**
         * Gson picks UNKNOWN only when the JSON string is exactly UNKNOWN; any other unrecognised
         * string becomes null, not this constant.
         */
        UNKNOWN,
        PAYMENT_REWARD,
        ACTIVATION_REWARD,
        DISCOUNT_ON_PAYMENT,
        DISCOUNT_ON_BIN_ONLY_PAYMENT,
        PAYMENT_REWARD_ON_BIN_ONLY,
        DISCOUNT_ON_SUBSCRIPTION_PAYMENT,
    }

    @Serializable
    enum class ValidProduct {
        /**
         * Gson reads the JSON string FLEX as CREDIT and FIX as PLAN, so editing an annotation
         * value changes which wire string matches the constant.
         */
        @SerializedName("FLEX")
        CREDIT,

        @SerializedName("FIX")
        PLAN,

        @SerializedName("NUMBER")
        NUMBER,
    }

    // Wraps one validProducts entry; with Gson's default enum handling, an unrecognised
    // validProduct string leaves this field null.
    data class ProductType(
        @SerializedName("validProduct") val validProduct: ValidProduct?
    )

    @Serializable
    enum class RewardType {
        DATA,
        DOLLAR,
    }

    @Serializable
    enum class OneTimeCodeType {
        /**
         * Uses the same FIX-to-PLAN and FLEX-to-CREDIT mapping as ValidProduct, while REWARD keeps
         * its own name on the wire.
         */
        @SerializedName("FIX")
        PLAN,
        @SerializedName("FLEX")
        CREDIT,
        @SerializedName("REWARD")
        REWARD,
    }
}

/*
 * Gson model of a payment reply. It holds a message and a payload with the payment intent id, the
 * charged amount, any promo-code discount, the authentication data and free-trial data. Each
 * nested class maps one JSON object, and every field is nullable, so callers must handle absent
 * keys.
 */
package com.bratevo.bratevo.data.remote.response.payment

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.data.remote.response.BenefitCodeResponse

data class PayResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: PayCoreResponse?,
) {
    /**
     * chargedAmount and the other amounts are Doubles, so money values built from them can carry
     * binary rounding errors.
     */
    data class PayCoreResponse(
        @SerializedName("paymentIntentId")
        val paymentIntentId: String?,
        @SerializedName("validatePromoCodeResponse")
        val validatePromoCodeResponse: PromoCodeResponse?,
        @SerializedName("chargedAmount")
        val chargedAmount: Double?,
        @SerializedName("paymentSecurity")
        val paymentSecurity: PaymentSecurityResponse?,
        @SerializedName("freeTrialNumber")
        val freeTrialNumber: FreeTrialNumberResponse?,
    ) {
        data class PromoCodeResponse(
            @SerializedName("discountAmount")
            val discountAmount: Double?,
            @SerializedName("codeResponse")
            val codeResponse: BenefitCodeResponse?,
        )

        /**
         * A null authRequired means the key was absent, which callers should not read as false.
         */
        data class PaymentSecurityResponse(
            @SerializedName("authRequired")
            val authRequired: Boolean?,
            @SerializedName("paymentClientSecret")
            val paymentClientSecret: String?,
        )

        data class FreeTrialNumberResponse(
            @SerializedName("amount")
            val amount: Double?,
            @SerializedName("rewardExist")
            val rewardExist: Boolean?,
        )
    }
}

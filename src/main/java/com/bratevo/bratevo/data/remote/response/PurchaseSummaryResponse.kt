/*
 * Describes a purchase summary that Gson reads from JSON, where each nested class mirrors one
 * nested JSON object. Every field is nullable, so a missing key or object is simply left null, and
 * callers must null-check each level from payload downward.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Purchase summary: pricing, applied promo code and payment method details.
 */
data class PurchaseSummaryResponse(

    @SerializedName("payload")
    val payload: Payload?
) {

    /**
     * Holds three blocks that the code treats as independent, so any one can be absent while the
     * others are present.
     */
    data class Payload(

        @SerializedName("purchaseSummary")
        val purchaseSummary: Summary?,

        @SerializedName("purchasePromoCode")
        val purchasePromoCode: PromoCode?,

        @SerializedName("purchasePaymentMethod")
        val purchasePaymentMethod: PaymentMethod?
    )

    /**
     * Amounts are Doubles exactly as sent, and nothing here checks or derives total from discount,
     * reward or fee.
     */
    data class Summary(

        @SerializedName("discountAmount")
        val discountAmount: Double?,

        @SerializedName("rewardAmount")
        val rewardAmount: Double?,

        @SerializedName("totalAmount")
        val totalAmount: Double?,

        @SerializedName("serviceFee")
        val serviceFee: ServiceFee?,

        @SerializedName("codeResponse")
        val codeResponse: BenefitCodeResponse?
    ) {
        /**
         * The active flag is separate from amount, so a fee can carry an amount while being
         * inactive.
         */
        data class ServiceFee(

            @SerializedName("amount")
            val amount: Double?,

            @SerializedName("active")
            val active: Boolean?
        )
    }

    /**
     * The applied flag sits beside the code, and either one may be null on its own.
     */
    data class PromoCode(

        @SerializedName("promoCode")
        val promoCode: BenefitCodeResponse?,

        @SerializedName("applied")
        val applied: Boolean?
    )

    /**
     * The payment-method code sits beside its own applied flag, and either one may be null on its
     * own.
     */
    data class PaymentMethod(

        @SerializedName("paymentMethodCodeResponse")
        val paymentMethodCodeResponse: BenefitCodeResponse?,

        @SerializedName("applied")
        val applied: Boolean?
    )
}

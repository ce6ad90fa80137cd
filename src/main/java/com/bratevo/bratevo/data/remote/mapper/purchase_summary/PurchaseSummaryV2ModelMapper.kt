/*
 * Builds a PurchaseSummaryV2Model from a purchase summary response in one pass. Amounts default to
 * zero dollars, while the service fee, promo code and payment method become null when their parts
 * are missing. The promo code and the payment method each pair a benefit code with an applied
 * flag, which is true only when the server sent true.
 */
package com.bratevo.bratevo.data.remote.mapper.purchase_summary

import com.bratevo.bratevo.data.remote.mapper.benefit_code.toModel
import com.bratevo.bratevo.data.remote.response.PurchaseSummaryResponse
import com.bratevo.bratevo.domain.model.PurchaseSummaryV2Model
import com.bratevo.bratevo.domain.model.dollar.Dollar

fun PurchaseSummaryResponse.toModel(): PurchaseSummaryV2Model {
    val purchasePromoCode = payload?.purchasePromoCode
    val purchasePaymentMethod = payload?.purchasePaymentMethod
    val purchaseSummaryResponse = payload?.purchaseSummary

    // A fee object is made whenever the server sent one, even without an amount (then zero
    // dollars) or an active flag (then not applied).
    val serviceFee = if (purchaseSummaryResponse?.serviceFee != null) {
        PurchaseSummaryV2Model.Summary.ServiceFee(
            amount = Dollar(purchaseSummaryResponse.serviceFee?.amount ?: 0),
            isApplied = purchaseSummaryResponse.serviceFee?.active == true
        )
    } else null

    return PurchaseSummaryV2Model(
        summary = PurchaseSummaryV2Model.Summary(
            discountAmount = Dollar(purchaseSummaryResponse?.discountAmount ?: 0),
            rewardAmount = Dollar(purchaseSummaryResponse?.rewardAmount ?: 0),
            totalAmount = Dollar(purchaseSummaryResponse?.totalAmount ?: 0),
            serviceFee = serviceFee,
            benefitCode = purchaseSummaryResponse?.codeResponse?.toModel()
        ),
        promoCode = purchasePromoCode?.promoCode?.toModel()?.let {
            // Reached only when the promo code maps to a non-null benefit code; otherwise
            // promoCode is null even if an applied flag was sent.
            PurchaseSummaryV2Model.PromoCode(
                benefitCode = it,
                isApplied = purchasePromoCode.applied == true
            )
        },
        paymentMethod = purchasePaymentMethod?.paymentMethodCodeResponse?.toModel()?.let {
            // Follows the same rule as the promo code: no mapped benefit code means no payment
            // method entry.
            PurchaseSummaryV2Model.PaymentMethod(
                benefitCode = it,
                isApplied = purchasePaymentMethod.applied == true
            )
        }
    )
}

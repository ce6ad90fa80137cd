package com.bratevo.bratevo.data.remote.mapper.purchase_summary

import com.bratevo.bratevo.data.remote.mapper.benefit_code.toModel
import com.bratevo.bratevo.data.remote.response.PurchaseSummaryResponse
import com.bratevo.bratevo.domain.model.PurchaseSummaryV2Model
import com.bratevo.bratevo.domain.model.dollar.Dollar

fun PurchaseSummaryResponse.toModel(): PurchaseSummaryV2Model {
    val purchasePromoCode = payload?.purchasePromoCode
    val purchasePaymentMethod = payload?.purchasePaymentMethod
    val purchaseSummaryResponse = payload?.purchaseSummary

    // The fee stays null when the response has none; a missing amount inside it becomes zero.
    val serviceFee = if (purchaseSummaryResponse?.serviceFee != null) {
        PurchaseSummaryV2Model.Summary.ServiceFee(
            amount = Dollar(purchaseSummaryResponse.serviceFee?.amount ?: 0),
            isActive = purchaseSummaryResponse.serviceFee?.active == true
        )
    } else null

    return PurchaseSummaryV2Model(
        summary = PurchaseSummaryV2Model.Summary(
            discount = Dollar(purchaseSummaryResponse?.discountAmount ?: 0),
            reward = Dollar(purchaseSummaryResponse?.rewardAmount ?: 0),
            total = Dollar(purchaseSummaryResponse?.totalAmount ?: 0),
            serviceFee = serviceFee,
            bundleBenefitCode = purchaseSummaryResponse?.codeResponse?.toModel()
        ),
        promoCode = purchasePromoCode?.promoCode?.toModel()?.let {
            // A promo code is built only when its benefit code maps; a null applied flag reads as
            // false.
            PurchaseSummaryV2Model.PromoCode(
                promoCode = it,
                applied = purchasePromoCode.applied == true
            )
        },
        paymentMethod = purchasePaymentMethod?.paymentMethodCodeResponse?.toModel()?.let {
            // Same rule as the promo code: no mapped code means no payment method entry.
            PurchaseSummaryV2Model.PaymentMethod(
                methodBenefitCode = it,
                applied = purchasePaymentMethod.applied == true
            )
        }
    )
}

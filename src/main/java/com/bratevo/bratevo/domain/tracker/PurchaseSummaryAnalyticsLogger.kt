/*
 * Declares analytics calls for the purchase summary screen. These cover editing, adding or
 * changing a payment method, adding a card, applying a BIN campaign, payment errors, add-to-cart,
 * begin-checkout and purchase.
 */
package com.bratevo.bratevo.domain.tracker

import android.content.Context
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.model.payment_type.PaymentType

interface PurchaseSummaryAnalyticsLogger {

    /**
     * Both arguments are nullable, so implementations must handle an edit click with no error
     * model or no selected method.
     */
    fun sendClickedPaymentMethodEdit(
        errorModel: ErrorModel?,
        paymentMethodModel: PaymentMethodModel?
    )

    fun sendAddPaymentMethodEvent(
        paymentType: PaymentType,
        isRewardExist: Boolean,
        paymentMethodModel: PaymentMethodModel?
    )

    /**
     * The old method may be null when nothing was selected before; the new one is required.
     */
    fun sendChangedPaymentMethod(
        oldPaymentMethodModel: PaymentMethodModel?,
        newPaymentMethodModel: PaymentMethodModel
    )

    fun sendClickedAddNewCard(cardCount: Int, paymentMethodModel: PaymentMethodModel?)

    fun sendClickedBinApply(binCampaign: String)

    /**
     * Amounts come in three types: Dollar for the total and service fee, Double for the discount,
     * and Float for the base price without discount or service fee.
     */
    fun sendPurchaseEvents(
        context: Context,
        paymentIntentId: String,
        isServiceFeeApplied: Boolean,
        totalAmount: Dollar,
        serviceFeeAmount: Dollar,
        purchaseSummarySource: PurchaseSummarySource,
        paymentType: PaymentType,
        benefitCodeName: String,
        discountAmount: Double,
        priceNoDiscountNoServiceFee: Float
    )

    /**
     * Takes the base price without discount or fee plus the current, possibly null, payment
     * method.
     */
    fun sendBeginCheckoutEvents(
        context: Context,
        purchaseSummarySource: PurchaseSummarySource,
        paymentType: PaymentType,
        priceNoDiscountNoServiceFee: Float,
        benefitCodeName: String,
        paymentMethodModel: PaymentMethodModel?
    )

    /**
     * Takes no payment method and no benefit code, only the source, payment type and base price.
     */
    fun sendAddToCartEvents(
        context: Context,
        purchaseSummarySource: PurchaseSummarySource,
        paymentType: PaymentType,
        priceNoDiscountNoServiceFee: Float
    )

    /**
     * A null error model is allowed.
     */
    fun sendPaymentError(errorModel: ErrorModel?)
}

package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import kotlinx.serialization.Serializable

// The Screens interface nests the screen models, among them the purchase summary entry and
// the purchased number detail screen models.
sealed interface Screens {

    /**
     * Serializable, so PurchaseSummarySource and PaymentType must be serializable too;
     * benefitCodeToBeApplied is null when no code is given.
     */
    @Serializable
    data class PurchaseSummaryEntry(
        val source: PurchaseSummarySource,
        val paymentType: PaymentType,
        val benefitCodeToBeApplied: String? = null,
    ) : Screens

    @Serializable
    data class PurchasedNumberDetailEntry(
        val subscriptionId: String,
    ) : Screens

    /**
     * Same field as PurchasedNumberDetailEntry, but a separate type, so the two never compare
     * equal.
     */
    @Serializable
    data class PurchasedNumberDetail(
        val subscriptionId: String,
    ) : Screens
}

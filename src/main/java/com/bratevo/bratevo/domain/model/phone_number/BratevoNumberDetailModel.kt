/*
 * Carries the serializable details of a purchased phone number, pairing its current and target
 * subscriptions with payment status, dollar amounts, line items, payment method, provider error
 * codes and a promo.
 */
package com.bratevo.bratevo.domain.model.phone_number

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so kotlinx.serialization treats every field as required and
 * decoding fails if any is missing.
 */
@Serializable
data class BratevoNumberDetailModel(
    val purchasedPhoneNumber: PurchasedPhoneNumber,
    val currentSubscription: PurchaseNumberSubscription,
    val changeToSubscription: PurchaseNumberSubscription,
    val isPaymentRequired: Boolean,
    @Serializable(with = DollarSerializer::class)
    val totalAmount: Dollar,
    @Serializable(with = DollarSerializer::class)
    val payableAmount: Dollar,
    val items: List<BratevoNumberDetailItemModel>,
    val paymentMethodId: String,
    val providerErrorCode: String,
    val providerDeclineCode: String,
    val promo: BratevoNumberDetailPromoModel
)

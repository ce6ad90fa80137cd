/*
 * Serializable price option for buying a number: a billing period, its price, and the saving given
 * both as ready-made text and as a Dollar amount, with Dollar fields encoded through
 * DollarSerializer.
 */
package com.bratevo.bratevo.domain.model.phone_number

import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseNumberSubscription(
    val period: SubscriptionPeriod,
    @Serializable(with = DollarSerializer::class)
    val price: Dollar,
    val savingPercentString: String,
    @Serializable(with = DollarSerializer::class)
    val savingPrice: Dollar
)

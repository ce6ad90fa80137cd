/*
 * Defines a sealed set of events for the buy-number detail screen, so a when over them is
 * exhaustive; all but one are payload-free singleton objects.
 */
package com.bratevo.bratevo.presentation.number.buy.detail

import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber

sealed interface BuyNumberDetailEvent {
    /**
     * The only event with data, grouping the picked number, its subscription period and price.
     */
    data class PurchaseSummary(
        val phoneNumber: PhoneNumber,
        val subscriptionPeriod: SubscriptionPeriod,
        val price: Dollar,
    ) : BuyNumberDetailEvent

    data object NonOriginRates : BuyNumberDetailEvent
    data object HowNumberWorks : BuyNumberDetailEvent
    data object ManageNumbers : BuyNumberDetailEvent
    data object NavigateUp : BuyNumberDetailEvent
    data object SubscriptionDetails : BuyNumberDetailEvent
}

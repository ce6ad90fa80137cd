/*
 * Lists the navigation requests the message details screen can emit; two carry the data their
 * destination needs, and two carry none.
 */
package com.bratevo.bratevo.presentation.landing.messages.details

import com.bratevo.bratevo.presentation.landing.calls.Contact

sealed interface MessageDetailsEvent {
    data class PurchasedNumberDetail(
        val subscriptionId: String,
    ) : MessageDetailsEvent

    data object CallScreen : MessageDetailsEvent

    data class ContactInfo(
        val contact: Contact,
    ) : MessageDetailsEvent

    data object NavigateUp : MessageDetailsEvent
}

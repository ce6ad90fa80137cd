/*
 * Defines the closed set of events for the calls tab. Because the interface is sealed, a when over
 * CallTabEvent can cover every case without an else branch. Data objects carry no payload, while
 * data classes carry one: a page index, phone number, subscription id or contact.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.presentation.landing.calls.Contact

sealed interface CallTabEvent {
    /**
     * Equality is by value, so two ScrollToPage events with the same index compare equal.
     */
    data class ScrollToPage(val index: Int) : CallTabEvent

    data object NavigateBackAfterCallEnd : CallTabEvent

    data object PopBackStackToLanding : CallTabEvent

    data object OnTopCallCardClicked : CallTabEvent

    data object CallDeeplinkReady : CallTabEvent

    data object OpenCallingAfterDeeplink : CallTabEvent

    data object OpenMicAndBluetoothPermission : CallTabEvent

    data object OpenCalling : CallTabEvent

    data object OpenVerify : CallTabEvent

    data object OpenIncoming : CallTabEvent

    data class OpenMessaging(val phoneNumber: String) : CallTabEvent

    data object OpenNumber : CallTabEvent

    data object OpenCallDetail : CallTabEvent

    data class OpenPurchasedNumberDetail(val subscriptionId: String) : CallTabEvent

    data class OpenContactInfo(val contact: Contact) : CallTabEvent

    data object BackFromContactInfo : CallTabEvent


}

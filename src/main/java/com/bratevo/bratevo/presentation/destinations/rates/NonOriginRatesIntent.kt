/*
 * Actions sent into this destination: setup from page options, tab switches, phone-number edits,
 * back navigation and dismissing the phone-number info.
 */
package com.bratevo.bratevo.presentation.destinations.rates

import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber

sealed interface NonOriginRatesIntent {

    data class OnTabChanged(val tab: NonOriginRatesPageOptions.Tab) : NonOriginRatesIntent

    data class Init(val pageParameters: NonOriginRatesPageOptions) : NonOriginRatesIntent

    /**
     * A null number is allowed here.
     */
    data class OnPhoneNumberChanged(val number: PhoneNumber?) : NonOriginRatesIntent

    data object OnNavigateUp : NonOriginRatesIntent

    data object OnPhoneNumberInfoDismissClick : NonOriginRatesIntent
}

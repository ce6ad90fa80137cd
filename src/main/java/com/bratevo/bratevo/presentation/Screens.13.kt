package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import kotlinx.serialization.Serializable

sealed interface Screens {
    @Serializable
    data class MultipleCountriesBottomSheet(
        val benefitCodeName: String,
        val countries: List<String>
    ) : Screens

    @Serializable
    data object NumberSubscriptionDetails : Screens

    /**
     * NonOriginRatesPageOptions must itself be serializable, or this class fails to compile.
     */
    @Serializable
    data class NonOriginRatesBottomSheet(val parameters: NonOriginRatesPageOptions) : Screens

    @Serializable
    data object NotificationPermission : Screens

    @Serializable
    data class NewMessage(val preSelectedPhoneNumberE164: String = "") : Screens
}

package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.model.AddFundsSource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import kotlinx.serialization.Serializable

// Type-safe, serializable route definitions.
sealed interface Screens {

    /**
     * Routes without arguments are data objects, so each is a single instance that prints as its
     * own name.
     */
    @Serializable data object AccountSettings : Screens
    @Serializable data object AccountSettingsForgotPasswordSuccess : Screens

    @Serializable data object ActivateESIMMain : Screens
    @Serializable data object ActivateESIMQRCode : Screens
    @Serializable data object ActivateESIMManual : Screens
    @Serializable data object ActivateESIMNoCapable : Screens
    @Serializable data object ActivatingESIM : Screens

    /**
     * Both Dollar fields are encoded through DollarSerializer. Every argument has a default, so
     * AddFunds() with no arguments is a valid route.
     */
    @Serializable
    data class AddFunds(
        val source: AddFundsSource = AddFundsSource.Default,
        @Serializable(with = DollarSerializer::class)
        val preSelectedAmount: Dollar? = null,
        val countryCode: String? = null,
        @Serializable(with = DollarSerializer::class)
        val dataPriceInCountry: Dollar? = null,
    ) : Screens

}

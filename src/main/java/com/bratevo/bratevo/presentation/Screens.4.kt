package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import kotlinx.serialization.Serializable

// Screen types: serializable data classes and objects that carry the values each screen needs.
sealed interface Screens {

    @Serializable
    data object  ChangeLanguageBottomSheet : Screens

    @Serializable
    data object CarrierDeveloper : Screens


    /**
     * state defaults to null, so callers may pass only the country code.
     */
    @Serializable
    data class BuyNumberDetail(val countryCode: String, val state: String? = null) : Screens

    @Serializable
    data object Connector : Screens

    @Serializable
    data object CallingScreen : Screens

    @Serializable
    data object ChangePassword : Screens

    @Serializable
    data object ChangePasswordSuccess : Screens
    /**
     * PurchasedPhoneNumber must itself be serializable, because the serialization plugin encodes
     * every constructor property of this screen.
     */
    @Serializable
    data class CancelBratevoNumber(val purchasedPhoneNumber: PurchasedPhoneNumber) : Screens

    @Serializable
    data object CallDetail : Screens
}

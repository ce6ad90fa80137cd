package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import kotlinx.serialization.Serializable

// Screen types for phone number verification and the messaging options.
interface Screens {

    /**
     * Screens without arguments are data objects: one instance, readable toString.
     */
    @Serializable
    data object VerifyNumber : Screens

    /**
     * RequestVerificationCodeModel must itself be serializable, or this class fails to compile.
     */
    @Serializable
    data class VerifyNumberOtp(
        val phoneNumber: String,
        val formattedPhoneNumber: String,
        val dialCode: String,
        val countryCode: String,
        val verificationCodeModel: RequestVerificationCodeModel,
    ) : Screens

    @Serializable
    data class VerifyNumberSuccess(
        val phoneNumber: String,
        val countryCode: String
    ) : Screens

    @Serializable
    data object VerifyNumberWelcome : Screens

    @Serializable
    data object WaysToMessage : Screens
}

package com.bratevo.bratevo.presentation

import kotlinx.serialization.Serializable

sealed interface Screens {

    @Serializable
    data class EditEmailAddressSuccess(
        val userEmail: String,
        val userPassword: String
    ) : Screens

    @Serializable
    data object EditFullName : Screens

    @Serializable
    data object EmulatorWarning : Screens

    @Serializable
    data class ForgotPassword(
        val userEmail: String,
        val isFromAccountSettings: Boolean
    ) : Screens

    @Serializable
    data class ForgotPasswordSetPassword(
        val userEmail: String,
        val verificationCode: String
    ) : Screens

}

package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import kotlinx.serialization.Serializable

// Serializable screen destinations used for navigation.
sealed interface Screens {

    @Serializable
    data object UserCredits: Screens

    @Serializable
    data object UserPlans: Screens

    @Serializable
    data object VerifiedNumberList: Screens

    /**
     * Every property, including Source, must itself be serializable, or this route class will not
     * compile.
     */
    @Serializable
    data class VerifyAccount(
        val userEmail: String,
        val userPassword: String,
        val pageSource: VerifyCodeUseCase.Companion.Source
    ): Screens

    /**
     * Repeats VerifyAccount's fields and adds the entered verification code.
     */
    @Serializable
    data class VerifyAccountSuccess(
        val userEmail: String,
        val userPassword: String,
        val pageSource: VerifyCodeUseCase.Companion.Source,
        val verificationCode: String
    ): Screens
}

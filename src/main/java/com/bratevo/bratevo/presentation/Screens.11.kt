package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import kotlinx.serialization.Serializable

// Navigation destinations for the launcher, location permission and login flows.
sealed interface Screens {

    // Launcher Flow
    @Serializable
    data object LauncherScreenSlides : Screens

    // Login Flow
    @Serializable
    data object Login : Screens

    /**
     * The email travels as a route argument.
     */
    @Serializable
    data class LoginEnterPassword(
        val userEmail: String
    ) : Screens


    /**
     * Every field is serialized into the route, so pageSource's type must stay serializable;
     * pageSource and ssoProvider default to null when a caller omits them.
     */
    @Serializable
    data class LoginFlowDecision(
        val userEmail: String,
        val userPassword: String,
        val pageSource: VerifyCodeUseCase.Companion.Source? = null,
        val ssoProvider: String? = null
    ) : Screens

    // Permission Flow
    @Serializable
    data object LocationPermission : Screens



    @Serializable
    data object ListNumbers : Screens
}

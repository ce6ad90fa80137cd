package com.bratevo.bratevo.presentation

import kotlinx.serialization.Serializable

// The Screens interface and its nested serializable screen types: Rewards, SelectState,
// SetPassword, SetPasswordSuccess, ShareFeedback and ShareFeedbackSuccess.
sealed interface Screens {
    /**
     * Fields are serialized under their property names, so renaming countryCode changes the
     * encoded key.
     */
    @Serializable
    data class SelectState(
        val countryCode: String,
    ) : Screens

    @Serializable
    data class SetPassword(
        val verificationCode: String,
    ) : Screens

    /**
     * Argument-free screens are data objects: one shared instance.
     */
    @Serializable
    data object SetPasswordSuccess : Screens

    @Serializable
    data object ShareFeedback : Screens

    @Serializable
    data object ShareFeedbackSuccess : Screens

    @Serializable
    data object Rewards : Screens
}

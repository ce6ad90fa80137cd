package com.bratevo.bratevo.presentation

import kotlinx.serialization.Serializable

sealed interface Screens {
    @kotlinx.serialization.Serializable
    data object Launcher : Screens

    @Serializable
    data object Landing : Screens

    /**
     * These three values, password and token included, go into the serialized form.
     */
    @Serializable
    data class GuestSetPassword(
        val userEmail: String,
        val oldPassword: String,
        val guestToken: String
    ) : Screens

    @Serializable
    data object HowDataWorksScreen : Screens

    @Serializable
    data object HowMessagesWorkBottomSheet : Screens

    @Serializable
    data object HowMessagesWork : Screens

    @Serializable
    data object GetHelp : Screens

    @Serializable
    data object GetHelpSuccess : Screens

    @Serializable
    data object HowNumberWorks : Screens

    @Serializable
    data object IncomingCallScreen : Screens

    @Serializable
    data object HowCallsWorkScreen : Screens

    @Serializable
    data object HomeCountryUsage : Screens

}

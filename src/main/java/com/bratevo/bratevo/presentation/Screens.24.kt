package com.bratevo.bratevo.presentation

import kotlinx.serialization.Serializable

@Serializable
sealed interface Screens {
    @Serializable
    object ChangelogScreen : Screens

    @Serializable
    object Loading : Screens

    @Serializable
    object Onboarding : Screens

    @Serializable
    data class Welcome(val countryCode: String) : Screens

    @Serializable
    object Home : Screens

    @Serializable
    object MyEsims : Screens

    @Serializable
    data object DataCenter : Screens

    @Serializable
    object Trips : Screens

    @Serializable
    object Help : Screens

    /**
     * Both properties go into the serialized form, so renaming or retyping them changes the
     * encoding.
     */
    @Serializable
    data class WebView(val url: String, val pageTitle: String) : Screens

    @Serializable
    data object WhatsNewMainScreen : Screens

    @Serializable
    data object WhatsNewEnhancedProfileScreen : Screens

    @Serializable
    data object WhatsNewFlexFixRewardCardScreen : Screens

    @Serializable
    data object WhatsNewNewDataSectionScreen : Screens
}

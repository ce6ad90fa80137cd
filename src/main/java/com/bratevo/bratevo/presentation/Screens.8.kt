package com.bratevo.bratevo.presentation

import kotlinx.serialization.Serializable

/**
 * Sealed, so each exhaustive when must handle every new screen.
 */
sealed interface Screens {

    sealed interface DeveloperTools : Screens {
        @Serializable
        data object DesignSystem : DeveloperTools

        @Serializable
        data object Flags : DeveloperTools

        @Serializable
        data object Messages : DeveloperTools

        @Serializable
        data object StripeErrorCodes : DeveloperTools
    }

    @Serializable
    data object EditEmailAddress : Screens

    @Serializable
    data object ESIMInstalled : Screens

    @Serializable
    data object ESIMSettings : Screens

    /**
     * The guide may be null, and it is part of the serialized form along with the class.
     */
    @Serializable
    data class ESIMSettingsGuide(val guide: String?) : Screens

    @Serializable
    data object ESIMNotAvailableInfo : Screens
}

package com.bratevo.bratevo.presentation

import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over Screens, BottomTabs or Onboarding must cover every screen declared here.
 */
sealed interface Screens {

    sealed interface BottomTabs : Screens {
        @Serializable
        data object Home : BottomTabs

        @Serializable
        data class UsageData(val shouldNavigateToTripSummaries: Boolean = false) : BottomTabs

        @Serializable
        data class Call(val selectedSubPage: SubPage? = null) : BottomTabs {
            enum class SubPage { Favorites, Recents, Contacts, Keypad }
        }

        @Serializable
        data object Messages : BottomTabs

        @Serializable
        data object Profile : BottomTabs
    }

    sealed interface Onboarding : Screens {
        @Serializable
        data class SignUp(val referralCode: String? = null) : Onboarding

        @Serializable
        data object SignIn : Onboarding
        @Serializable
        data object Welcome : Onboarding
        @Serializable
        data object Languages : Onboarding
        @Serializable
        data object Themes : Onboarding
        @Serializable
        data object SetupCompleted : Onboarding
        @Serializable
        data object ReferralProgram : Onboarding
    }
}

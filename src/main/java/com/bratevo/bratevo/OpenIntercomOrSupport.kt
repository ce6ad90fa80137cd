package com.bratevo.bratevo

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.presentation.Screens
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes

/**
 * Opens Intercom chat or navigates to the support screen depending on intercomState.
 *
 * When intercomState is true the Intercom messenger is presented with the user's
 * language applied. When it is false the in-app Support screen is shown instead.
 * Nothing happens while it is null.
 */
internal suspend fun openIntercomOrSupport(
    activity: MainActivity,
    navController: NavHostController,
    intercomState: State<Boolean?>
) {
    // A null value returns before the reset at the end, so the pending readiness event stays set.
    val isReady = intercomState.value ?: return

    if (isReady) {
        val userAttributes = UserAttributes.Builder()
            .withLanguageOverride(activity.landingViewModel.localizationManager.getUserLanguageAsAlpha2Code())
            .build()
        // The language override is sent before present(), so the messenger opens with the user's
        // language applied.
        Intercom.client().updateUser(
            userAttributes,
            Constants.Intercom.getIntercomStatusCallback("LandingScreen")
        )
        Intercom.client().present()
    } else {
        navController.navigate(Screens.Support)
    }
    // Runs after either branch, so a true or false value is acted on once.
    activity.activityViewModel.resetIntercomReadyEvent()
}

/*
 * Navigates to the ESimSettingsScreen route straight away when invoked, without a coroutine, on
 * the caller's thread.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen

internal class NavigateToESimSettings(private val navController: NavController) {
    operator fun invoke() {
        navController.navigate(Screen.ESimSettingsScreen.route)
    }
}

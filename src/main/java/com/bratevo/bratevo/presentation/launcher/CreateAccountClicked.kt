/*
 * Handles the create-account tap by logging the click, clearing the first-launch flag, then
 * navigating.
 */
package com.bratevo.bratevo.presentation.launcher

import androidx.navigation.NavController

import com.bratevo.bratevo.presentation.Screens

fun createAccountClicked(viewModel: LauncherViewModel, navController: NavController) {
    viewModel.sendCreateAccountClickedEvent()
    viewModel.sharedPreferencesManager.saveFirstTimeLaunch(false)

    navController.navigate(Screens.CreateAccount) {
        // This avoids stacking a duplicate screen when it is already on top.
        launchSingleTop = true
    }
}

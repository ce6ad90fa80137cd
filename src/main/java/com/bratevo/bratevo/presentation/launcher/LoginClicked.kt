/*
 * Handles the login tap by logging the click, clearing the first-launch flag, then opening login
 * single-top.
 */
package com.bratevo.bratevo.presentation.launcher

import androidx.navigation.NavController

import com.bratevo.bratevo.presentation.Screens

fun loginClicked(viewModel: LauncherViewModel, navController: NavController) {
    viewModel.sendLoginClickedEvent()
    viewModel.sharedPreferencesManager.saveFirstTimeLaunch(false)

    navController.navigate(Screens.Login) {
        launchSingleTop = true
    }
}

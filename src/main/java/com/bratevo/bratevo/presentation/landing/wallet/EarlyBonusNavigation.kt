/*
 * Sends the user to the add-funds screen by navigating the given controller to that screen's
 * route.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen

suspend fun navigateToAddFunds(navController: NavController) {
    navController.navigate(Screen.AddFundsScreen.route)
}

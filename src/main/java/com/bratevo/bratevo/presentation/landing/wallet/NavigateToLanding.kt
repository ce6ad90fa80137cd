/*
 * Sends the navigation controller to the landing screen route with default navigation options.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.navigation.NavController

import com.bratevo.bratevo.presentation.Screen

suspend fun navigateToLanding(navController : NavController) {
    navController.navigate(Screen.LandingScreen.route)
}

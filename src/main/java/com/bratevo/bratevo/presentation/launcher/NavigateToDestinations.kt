/*
 * Opens the destinations screen, passing false as its only argument, with no single-top or
 * back-stack options.
 */
package com.bratevo.bratevo.presentation.launcher

import androidx.navigation.NavController

import com.bratevo.bratevo.presentation.Screens

fun navigateToDestinations(navController: NavController) {
    navController.navigate(
        Screens.Destinations(
            false
        )
    )
}

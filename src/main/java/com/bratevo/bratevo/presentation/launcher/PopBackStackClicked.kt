/*
 * Returns to the previous screen by popping the navigation back stack.
 */
package com.bratevo.bratevo.presentation.launcher

import androidx.navigation.NavController

fun popBackStackClicked(navController: NavController) {
    navController.popBackStack()
}

/*
 * Removes the current destination from the given NavController's back stack.
 */
package com.bratevo.bratevo.presentation.forgot_password

import androidx.navigation.NavController

/**
 * Pops the back stack.
 */
internal suspend fun popBackStackAction(navController: NavController) {
    navController.popBackStack()
}

/*
 * Removes the top destination from the navigation back stack, if there is one.
 */
package com.bratevo.bratevo.presentation.invite_friends

import androidx.navigation.NavController

internal suspend fun popBack(navController: NavController) {
    navController.popBackStack()
}

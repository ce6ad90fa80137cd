/*
 * Pops the top back-stack entry, returning to the screen beneath it.
 */
package com.bratevo.bratevo.presentation.code_verification

private suspend fun navigateBack(navController: androidx.navigation.NavController) {
    navController.popBackStack()
}

/*
 * A no-argument callback that pops the current destination off the navigation stack.
 */
package com.bratevo.bratevo.presentation.purchase_summary

import androidx.navigation.NavController

class PopBackStackAction (private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/*
 * Pops the top destination off the given NavController's back stack.
 */
package com.bratevo.bratevo.presentation.sign_up

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController) {
    operator fun invoke(){
        navController.popBackStack()
    }
}

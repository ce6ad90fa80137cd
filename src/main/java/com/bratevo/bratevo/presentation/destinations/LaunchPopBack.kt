/*
 * Click handler that launches a coroutine in the given scope and pops the top destination off the
 * navigation back stack.
 */
package com.bratevo.bratevo.presentation.destinations

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPopBack(private val coroutineScope: CoroutineScope, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            navController.popBackStack()
        }
    }
}

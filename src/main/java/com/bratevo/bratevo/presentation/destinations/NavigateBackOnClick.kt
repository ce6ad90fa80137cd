package com.bratevo.bratevo.presentation.destinations

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler usable wherever a () -> Unit is expected.
 */
private class NavigateBackOnClick(
    private val coroutineScope: CoroutineScope,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // The pop runs later in the scope, so invoke returns at once; a cancelled scope pops
        // nothing.
        coroutineScope.launch {
            navController.popBackStack()
        }
    }
}

// Coroutine body that leaves the destinations screen by popping the back stack.
private fun navigateBack(navController: NavController): suspend CoroutineScope.() -> Unit = {
    navController.popBackStack()
}

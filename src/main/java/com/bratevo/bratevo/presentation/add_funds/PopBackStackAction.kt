/*
 * Suspend block for launch that pops the top back-stack entry; both invoke overloads do the same
 * thing.
 */
package com.bratevo.bratevo.presentation.add_funds

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

class PopBackStackAction(private val navController: NavController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Boolean result is ignored; it is false when nothing was popped.
        navController.popBackStack()
    }

    suspend operator fun invoke() {
        navController.popBackStack()
    }
}

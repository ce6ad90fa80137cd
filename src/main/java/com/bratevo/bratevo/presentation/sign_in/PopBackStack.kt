package com.bratevo.bratevo.presentation.sign_in

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/**
 * Pops the back stack of the navigation controller.
 *
 * @property navController The navigation controller.
 */
class PopBackStack(
    private val navController: NavController,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns false and leaves navigation unchanged when nothing can be popped.
        navController.popBackStack()
    }
}

/*
 * Runs popBack in a new coroutine on the caller's scope, so that click handlers can start it.
 */
package com.bratevo.bratevo.presentation.invite_friends

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun launchPopBack(coroutineScope: CoroutineScope, navController: NavController) {
    coroutineScope.launch {
        popBack(navController)
    }
}

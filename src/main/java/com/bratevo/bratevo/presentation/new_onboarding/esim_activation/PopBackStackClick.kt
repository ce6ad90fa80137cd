/*
 * Click handler usable as a () -> Unit; each call launches a coroutine in the supplied scope that
 * pops the top back-stack entry.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PopBackStackClick(private val coroutineScope: CoroutineScope, private val navController:NavController):()->Unit {
    override fun invoke() {
        coroutineScope.launch {
            navController.popBackStack()
        }
    }
}

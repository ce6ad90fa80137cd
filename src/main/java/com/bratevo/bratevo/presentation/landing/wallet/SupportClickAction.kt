/*
 * Click handler that navigates to the support screen from a coroutine launched in the supplied
 * scope; it records no analytics event.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SupportClickAction(
    private val coroutineScope: CoroutineScope,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch {
            navController.navigate(Screen.SupportScreen.route)
        }
    }
}

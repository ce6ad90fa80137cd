/*
 * Click handler usable wherever a () -> Unit is expected; each call launches a coroutine in the
 * supplied scope that navigates to the GetHelpScreen route.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NavigateToGetHelpClick(private val coroutineScope: CoroutineScope, private val navController: NavController): () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            navController.navigate(Screen.GetHelpScreen.route)
        }
    }
}

/*
 * Returns a click lambda; each call launches a coroutine in the given scope that navigates to the
 * PreviewStepVideoScreen route.
 */
package com.bratevo.bratevo.presentation.new_onboarding.preview_step

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun BeginOneTimeSetup_VideoClick(
    coroutineScope: CoroutineScope,
    navController: NavController
): () -> Unit = {
    coroutineScope.launch {
        navController.navigate(Screen.PreviewStepVideoScreen.route)
    }
}

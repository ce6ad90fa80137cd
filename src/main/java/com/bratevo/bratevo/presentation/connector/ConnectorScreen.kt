/*
 * Shows a centered progress spinner until the domain flow reports it has been checked, then sends
 * the user to one next screen. Non-developer builds running on an emulator go to the emulator
 * warning. Logged-in users go to the login flow decision. Everyone else goes to the intro slides
 * on first launch, or to the launcher otherwise. The logged-in branch does not navigate inside the
 * effect: it sets a remembered flag, which the following composition reads, clears and acts on.
 */
package com.bratevo.bratevo.presentation.connector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.common.isDeveloperBuild
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun ConnectorScreen(
    navController: NavController,
    viewModel: ConnectorViewModel = hiltViewModel(),
) {
    // Survives recomposition; only the effect sets it to true, and the block below resets it.
    val isLoginFlowDecision = remember { mutableStateOf(false) }
    // Developer builds never take the emulator branch, whatever the device is.
    val isEmulator = if (isDeveloperBuild())
        false
    else
        viewModel.deviceManager.isEmulator()
    val domainState = viewModel.domainProvider.domainFlow.collectAsState()
    val isChecked = domainState.value.isChecked

    // Keyed on isChecked, so the effect restarts whenever that value changes. The guard below
    // exits for both false and null.
    LaunchedEffect(isChecked) {
        if (domainState.value.isChecked != true) return@LaunchedEffect

        if (isEmulator) {
            delay(100.milliseconds)
            navController.navigate(Screens.EmulatorWarning)
            return@LaunchedEffect
        }

        if (viewModel.isUserLogin()) {
            isLoginFlowDecision.value = true
            return@LaunchedEffect
        }

        if (viewModel.sharedPreferencesManager.isFirstTimeLaunch()) {
            delay(100.milliseconds)
            navController.navigate(Screens.LauncherScreenSlides)
        } else {
            delay(170.milliseconds)
            // launchSingleTop stops a second Launcher entry from being pushed if Launcher is
            // already on top of the back stack.
            navController.navigate(Screens.Launcher) {
                launchSingleTop = true
            }
        }
    }

    // Handle async login flow decision
    if (isLoginFlowDecision.value) {
        // Cleared before navigating so a later recomposition does not navigate a second time.
        isLoginFlowDecision.value = false
        navController.navigate(Screens.LoginFlowDecision("", ""))
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the box all the column's height, centering the spinner on screen.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(50.dp)
                    .align(Alignment.Center),
                color = Design.Colors.Text.Link.Link.color
            )
        }
    }

}

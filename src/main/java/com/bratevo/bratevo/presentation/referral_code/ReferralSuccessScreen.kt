/*
 * Shows a screen with only a top bar holding a close icon over an empty content area. Both the
 * icon and the system back gesture pop the back stack down to Screen.LandingScreen.route with
 * inclusive false. That keeps the landing destination on the stack and removes everything above
 * it, this screen included. The remembered coroutine scope is used only to launch those two pops.
 */
package com.bratevo.bratevo.presentation.referral_code

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.ui.theme.backgroundColor
import kotlinx.coroutines.launch

@Composable
fun ReferralSuccessScreen(
    navController: NavController,
) {
    // This scope is tied to this composable's time in composition, and its launched jobs are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The 24dp horizontal padding wraps the whole Scaffold, top bar included, so the close icon is
    // inset from the edge. The 4dp x offset below shifts it slightly back to the right.
    Scaffold(
        modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
                navigationIcon = {},
                actions = {
                    Icon(
                        Icons.Default.Close,
                        contentDescription = "Close",
                        modifier = Modifier
                            .offset(x = 4.dp)
                            .clickable {
                                coroutineScope.launch {
                                    // With inclusive set to false, the landing entry stays as the
                                    // new top. If that route is not on the back stack, nothing is
                                    // popped and the returned false is ignored.
                                    navController.popBackStack(
                                        route = Screen.LandingScreen.route,
                                        inclusive = false
                                    )
                                }
                            },
                        tint = Color.Black
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = backgroundColor,
                ),
            )
        },

        containerColor = backgroundColor
    ) {

    }

    // Passing true intercepts every back press while this screen is composed, so the default
    // one-step pop never runs and back behaves exactly like the close icon.
    BackHandler(true) {
        coroutineScope.launch {
            navController.popBackStack(
                route = Screen.LandingScreen.route,
                inclusive = false
            )
        }
    }
}

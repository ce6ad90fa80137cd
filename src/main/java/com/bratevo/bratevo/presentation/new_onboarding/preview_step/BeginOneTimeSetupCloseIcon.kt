/*
 * Draws a black close icon inside a row, shifted 4 dp to the right, and tapping it launches a
 * coroutine in the supplied scope that navigates to the landing screen route.
 */
package com.bratevo.bratevo.presentation.new_onboarding.preview_step

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun RowScope.BeginOneTimeSetup_CloseIcon(
    coroutineScope: CoroutineScope,
    navController: NavController
) {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close",
        tint = Color.Black,
        modifier = Modifier
            .offset(x = 4.dp)
            .clickable {
                // Navigation runs in the caller's scope, so a tap made after that scope is
                // cancelled does not navigate.
                coroutineScope.launch {
                    navController.navigate(Screen.LandingScreen.route)
                }
            }
    )
}

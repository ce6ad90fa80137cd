/*
 * Draws a black close icon inside a Row. A tap launches a coroutine in the given scope that pops
 * the back stack down to the landing screen.
 */
package com.bratevo.bratevo.presentation.new_onboarding.settings_configuration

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
fun RowScope.ESimSettingsCloseIcon(
    coroutineScope: CoroutineScope,

    navController: NavController
) {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close",
        modifier = Modifier
            .offset(x = 4.dp)
            .clickable {
                    coroutineScope.launch {
                        // With inclusive = false, the landing screen stays on top. With saveState
                        // = false, the popped entries' state is dropped. If the landing route is
                        // not on the stack, nothing is popped.
                        navController.popBackStack(
                            route = Screen.LandingScreen.route, inclusive = false, saveState = false
                        )
                    }
            },
        tint = Color.Black
    )
}

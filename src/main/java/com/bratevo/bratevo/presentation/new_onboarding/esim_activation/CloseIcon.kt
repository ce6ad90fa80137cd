/*
 * Draws a black close icon that, when tapped, launches a coroutine in the supplied scope to unwind
 * the back stack to the landing screen. Because invoke is an extension on RowScope, the icon can
 * only be called from inside a Row.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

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

class CloseIcon(private val coroutineScope: CoroutineScope, private val navController: NavController) {
    @Composable
    operator fun RowScope.invoke() {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            modifier = Modifier
                .offset(x = 4.dp) // Move right
                .clickable(
                    onClick = {
                        coroutineScope.launch {
                            // Pops every entry above the landing screen but keeps that screen,
                            // because inclusive is false. saveState = false keeps no state from
                            // the popped screens for a later restore. If the landing route is not
                            // on the stack, nothing is popped.
                            navController.popBackStack(
                                route = Screen.LandingScreen.route,
                                inclusive = false,
                                saveState = false,
                            )
                        }
                    },
                ),
            tint = Color.Black,
        )
    }
}

/*
 * Draws a black close icon that, when tapped, pops every destination above the landing screen in
 * one step. Because invoke is a RowScope extension, it can only be called inside a row's content.
 */
package com.bratevo.bratevo.presentation.purchase_summary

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

class CloseIconContent (private val coroutineScope: CoroutineScope, private val navController: NavController) {
    @Composable
    operator fun RowScope.invoke() {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            modifier = Modifier
                .offset(x = 4.dp)
                .clickable {
                    coroutineScope.launch {
                        // With inclusive = false the landing screen stays on the stack, and with
                        // saveState = false the popped entries' state is discarded. If the landing
                        // route is not on the stack, nothing is popped.
                        navController.popBackStack(
                            Screen.LandingScreen.route,
                            inclusive = false,
                            saveState = false
                        )
                    }
                },
            tint = Color.Black
        )
    }
}

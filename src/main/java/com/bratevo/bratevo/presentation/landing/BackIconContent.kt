/*
 * Composable back arrow. Tapping it launches a coroutine in the supplied scope and navigates to
 * the landing screen route.
 */
package com.bratevo.bratevo.presentation.landing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackIconContent(
    private val coroutineScope: CoroutineScope,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        Icon(
            modifier = Modifier.padding(start = 20.dp).clickable {
                coroutineScope.launch {
                    // This navigates forward to the landing route rather than popping the back
                    // stack.
                    navController.navigate(Screen.LandingScreen.route)
                }
            },
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Back",
            tint = Color.Black,
        )
    }
}

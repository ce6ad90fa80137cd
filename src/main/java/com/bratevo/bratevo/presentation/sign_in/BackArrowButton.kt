/*
 * Draws a black back-arrow icon, shifted 4 dp to the left, that navigates to the launcher route
 * when tapped instead of popping the back stack. The navigation call runs in a coroutine launched
 * in the caller's scope.
 */
package com.bratevo.bratevo.presentation.sign_in

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
fun BackArrowButton(coroutineScope: CoroutineScope, navController: NavController) {
    Icon(
        modifier = Modifier
            .offset((-4).dp)
            .clickable {
                // Navigation runs inside the given scope, so if that scope is already cancelled
                // when the icon is tapped, the coroutine body never runs and no navigation
                // happens.
                coroutineScope.launch {
                    navController.navigate(Screen.LauncherScreen.route)
                }
            },
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = Color.Black,
    )
}

/*
 * Draws a black back-arrow icon that, when clicked, navigates to the launcher screen's route from
 * a coroutine launched in the supplied scope.
 */
package com.bratevo.bratevo.presentation.sign_up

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
fun SignUpBackButton(coroutineScope: CoroutineScope, navController: NavController) {
    Icon(
        imageVector = Icons.AutoMirrored.Default.ArrowBack,
        contentDescription = "Back",
        modifier = Modifier
            .offset(x = -4.dp)
            .clickable {
                coroutineScope.launch {
                    // This navigates to the launcher route instead of popping, so a launcher entry
                    // is pushed on top of the current screen.
                    navController.navigate(Screen.LauncherScreen.route)
                }
            },
        tint = Color.Black
    )
}

/*
 * Draws a black back-arrow icon whose click launches a coroutine in the caller's scope to open the
 * first forgot-password screen.
 */
package com.bratevo.bratevo.presentation.forgot_password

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
internal fun ForgotPasswordBackButton(coroutineScope: CoroutineScope, navController: NavController) {
    // The icon itself carries the click handler, shifted 4 dp left of where its layout places it.
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        modifier = Modifier
            .offset(x = (-4).dp)
            .clickable(onClick = {
                coroutineScope.launch {
                    // Navigates forward to that route rather than popping the back stack.
                    navController.navigate(Screen.ForgotPasswordFirstScreen.route)
                }
            }),
        tint = Color.Black
    )
}

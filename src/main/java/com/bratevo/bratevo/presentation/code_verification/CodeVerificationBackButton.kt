/*
 * Draws a black back-arrow icon that, when clicked, launches a coroutine in the given scope to
 * navigate forward to the sign-up route rather than popping the back stack.
 */
package com.bratevo.bratevo.presentation.code_verification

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
private fun CodeVerificationBackButton(
    coroutineScope: CoroutineScope,
    navController: NavController,
) {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        modifier =
            Modifier
                .offset(x = (-4).dp)
                .clickable {
                    coroutineScope.launch {
                        // navigate pushes the sign-up destination, so this screen stays on the
                        // back stack beneath it.
                        navController.navigate(Screen.SignUpScreen.route)
                    }
                },
        tint = Color.Black,
    )
}

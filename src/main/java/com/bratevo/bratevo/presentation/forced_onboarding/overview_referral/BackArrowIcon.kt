/*
 * Draws a black back-arrow icon, shifted 4 dp to the left. Tapping it navigates to the profile
 * screen's route, and the navigate call runs as a coroutine in the caller's scope rather than
 * directly in the click handler.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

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
fun BackArrowIcon(
    coroutineScope: CoroutineScope, navController:NavController
){
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        modifier = Modifier
            .offset(x = (-4).dp)
            .clickable {
                // The navigate call runs only while the passed scope is active; a tap after that
                // scope is cancelled does not navigate.
                coroutineScope.launch {
                    navController.navigate(Screen.ProfileScreen.route)
                }
            },
        tint = Color.Black,
    )
}

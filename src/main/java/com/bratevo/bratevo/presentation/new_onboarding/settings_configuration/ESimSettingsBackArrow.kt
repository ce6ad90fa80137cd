/*
 * Draws a black back-arrow icon. Tapping it pops one navigation entry through popBackStackAction,
 * which launches the pop in the caller's coroutine scope.
 */
package com.bratevo.bratevo.presentation.new_onboarding.settings_configuration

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
import kotlinx.coroutines.CoroutineScope

// back arrow with popbackstack action
@Composable
fun ESimSettingsBackArrow(
    coroutineScope: CoroutineScope,

    navController: NavController
) {
    // The negative x offset moves the drawn arrow 6 dp left of its laid-out position without
    // changing the space it takes in layout.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        modifier = Modifier
            .offset(x = (-6).dp)
            .clickable {
                    coroutineScope.popBackStackAction(navController)
                },
        tint = Color.Black
    )
}

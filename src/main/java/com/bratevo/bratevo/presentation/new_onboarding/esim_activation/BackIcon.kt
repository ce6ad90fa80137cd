/*
 * Draws a black back-arrow icon that pops the current navigation entry when tapped; the
 * auto-mirrored arrow flips in right-to-left layouts.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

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

class BackIcon(private val navController: NavController) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier
                .offset(x = (-6).dp)
                .clickable(
                    onClick = { navController.popBackStack() },
                ),
            tint = Color.Black,
        )
    }
}

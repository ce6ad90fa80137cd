/*
 * Draws a black back-arrow icon, padded 20dp from the start edge. It is an object implementing a
 * @Composable () -> Unit lambda, so a screen can pass it to any slot that takes such a lambda.
 */
package com.bratevo.bratevo.presentation.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

class BackArrowIcon(private val navController: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier
                .padding(start = 20.dp)
                .clickable(onClick = PopBackToLanding(navController)),
            tint = Color.Black
        )
    }
}

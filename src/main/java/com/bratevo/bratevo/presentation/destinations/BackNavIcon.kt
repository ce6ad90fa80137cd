/*
 * Draws a black back-arrow icon, padded 20 dp from the start, that pops one destination off the
 * navigation back stack when tapped. The class is itself a composable lambda with no arguments, so
 * an instance can be passed straight into a no-argument composable slot.
 */
package com.bratevo.bratevo.presentation.destinations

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
import kotlinx.coroutines.CoroutineScope

class BackNavIcon(private val coroutineScope: CoroutineScope, private val navController: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier
                .padding(start = 20.dp)
                .clickable(onClick = LaunchPopBack(coroutineScope, navController)),
            tint = Color.Black
        )
    }
}

/*
 * Draws a black back-arrow icon that pops the navigation back stack when tapped, using
 * PopBackStackClick with the scope and controller given to this class. Callers invoke an instance
 * like a function, and only from within a composable.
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
import kotlinx.coroutines.CoroutineScope

internal class BackIconContent(
    private val coroutineScope:CoroutineScope,
    private val navController:NavController
) {
    @Composable
    operator fun invoke() {
        // A new PopBackStackClick is built on each recomposition, always wrapping the same scope
        // and controller held by this class.
        Icon(
            imageVector = Icons.AutoMirrored.Default.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier
                .offset(x = (-4).dp) // Pull the icon closer to the edge
                .clickable(
                    onClick = PopBackStackClick(coroutineScope, navController)
                ),
            tint = Color.Black
        )
    }
}

/*
 * Draws a black close icon, padded 20 dp from the end, whose tap pops the back stack down to the
 * landing screen. Because the class is a composable lambda that takes a RowScope, an instance fits
 * a slot that expects row-scoped content.
 */
package com.bratevo.bratevo.presentation.destinations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

class CloseNavIcon(private val coroutineScope: CoroutineScope, private val navController: NavController) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The row scope becomes the receiver here, but the icon below uses only modifiers that
        // need no row scope.
        with(rowScope) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .padding(end = 20.dp)
                    .clickable(onClick = LaunchPopToLanding(coroutineScope, navController)),
                tint = Color.Black
            )
        }
    }
}

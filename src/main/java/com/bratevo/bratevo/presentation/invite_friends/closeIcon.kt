/*
 * Draws a black close icon that can only be called inside a Row, because of its RowScope receiver.
 * Tapping it pops exactly one back-stack entry through a launched coroutine.
 */
package com.bratevo.bratevo.presentation.invite_friends

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun RowScope.closeIcon(coroutineScope: CoroutineScope, navController: NavController) {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Close",
        modifier = Modifier
            .offset(x = 4.dp)
            .clickable {
                launchPopBack(coroutineScope, navController)
            },
        tint = Color.Black
    )
}

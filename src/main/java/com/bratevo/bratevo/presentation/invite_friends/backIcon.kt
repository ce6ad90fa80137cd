/*
 * Draws a black back-arrow icon. Tapping it starts a coroutine that pops the navigation back stack
 * down to the landing screen, not just to the previous entry.
 */
package com.bratevo.bratevo.presentation.invite_friends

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

@Composable
internal fun backIcon(coroutineScope: CoroutineScope, navController: NavController) {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        modifier = Modifier
            .offset(x = -4.dp)
            .clickable { launchPopToLanding(coroutineScope, navController) },
        tint = Color.Black,
    )
}

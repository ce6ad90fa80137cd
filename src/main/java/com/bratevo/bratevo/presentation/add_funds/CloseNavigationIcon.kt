package com.bratevo.bratevo.presentation.add_funds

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

/**
 * Renders a close navigation icon for the AddFundsScreen.
 *
 * @param coroutineScope The coroutine scope.
 * @param navController The navigation controller for navigating to the landing screen.
 */
@Composable
internal fun RowScope.CloseNavigationIcon(
    coroutineScope: CoroutineScope,
    navController: NavController
) {
    // The RowScope receiver limits calls to inside a Row. Because padding comes before clickable,
    // the 20dp end inset is not tappable, and a tap returns to the landing screen.
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Close",
        modifier = Modifier
            .padding(end = 20.dp)
            .clickable(onClick = LaunchPopToLanding(coroutineScope, navController)),
        tint = Color.Black
    )
}

package com.bratevo.bratevo.presentation.add_funds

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

/**
 * Renders a back navigation icon button for the AddFundsScreen.
 *
 * @param coroutineScope The coroutine scope used for launching coroutines.
 * @param navController The navigation controller used for navigating to the previous screen.
 */
@Composable
internal fun BackNavigationIcon(
    coroutineScope: CoroutineScope,
    navController: NavController
) {
    // The auto-mirrored arrow flips in right-to-left layouts. Because padding comes before
    // clickable, the 20dp start inset lies outside the tap target, and only the icon itself
    // responds.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        modifier = Modifier
            .padding(start = 20.dp)
            .clickable(onClick = LaunchPopBackStack(coroutineScope, navController)),
        tint = Color.Black
    )
}

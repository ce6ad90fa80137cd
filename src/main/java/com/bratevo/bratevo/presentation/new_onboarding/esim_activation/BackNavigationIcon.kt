/*
 * Draws a black close icon, padded 20 dp on its trailing side, as a composable function over
 * RowScope so an instance can fill a top bar actions slot. Tapping it launches a coroutine in the
 * given scope that navigates to the BeginOneTimeSetup route.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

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

import com.bratevo.bratevo.presentation.Screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Close icon of the top bar; navigates to the one-time setup screen
internal class BackNavigationIcon(
    private val coroutineScope: CoroutineScope,
    private val navController: NavController
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier
                .padding(end = 20.dp)
                .clickable {
                    // Each tap launches a new coroutine, so repeated taps each issue a separate
                    // navigate call to the same route.
                    coroutineScope.launch { navController.navigate(Screen.BeginOneTimeSetup.route) }
                },
            tint = Color.Black
        )
    }
}

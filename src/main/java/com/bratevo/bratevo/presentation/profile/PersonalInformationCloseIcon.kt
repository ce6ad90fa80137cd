/*
 * Composable that draws a black close icon, shifted 4 dp right, for use inside a Row; clicking it
 * returns to the landing screen. Because the class implements a function type with a RowScope
 * receiver, that receiver arrives as invoke's rowScope parameter.
 */
package com.bratevo.bratevo.presentation.profile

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
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PersonalInformationCloseIcon(
    private val coroutineScope: CoroutineScope,
    private val navController: NavController
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier
                .offset(x = 4.dp)
                .clickable {
                    coroutineScope.launch {
                        // Pops every destination above the landing route. inclusive = false keeps
                        // the landing screen itself, and saveState = false discards the saved
                        // state of the popped entries.
                        navController.popBackStack(Screen.LandingScreen.route, false, false)
                    }
                },
            tint = Color.Black
        )
    }
}

/*
 * Composable object that draws a black back arrow, shifted 4 dp left, which pops the navigation
 * back stack when clicked.
 */
package com.bratevo.bratevo.presentation.profile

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
import kotlinx.coroutines.launch

private class PersonalInformationBackIcon(
    private val coroutineScope: CoroutineScope,
    private val navController: NavController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier
                .offset(x = (-4).dp)
                .clickable {
                    // The click launches the pop in the supplied scope instead of calling it
                    // directly. popBackStack removes only the top destination and does nothing
                    // when there is nothing to pop.
                    coroutineScope.launch { navController.popBackStack() }
                },
            tint = Color.Black
        )
    }
}

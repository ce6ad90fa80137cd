/*
 * Draws a black back-arrow icon that pops the top destination off the navigation stack when
 * tapped, doing so in a coroutine on the given scope. Build the class once with its scope and
 * controller, then call it like a composable function.
 */
package com.bratevo.bratevo.presentation.purchase_summary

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

class BackIconContent (private val coroutineScope: CoroutineScope, private val navController: NavController)  {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier
                .offset(x = (-4).dp)
                .clickable {
                    // popBackStack returns false and changes nothing when there is no entry to
                    // pop.
                    coroutineScope.launch {
                        navController.popBackStack()
                    }
                },
            tint = Color.Black
        )
    }
}

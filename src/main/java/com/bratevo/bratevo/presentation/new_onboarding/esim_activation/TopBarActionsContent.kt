/*
 * Supplies the trailing actions of a top bar: a help image that navigates to the help screen and a
 * black close icon that navigates to the landing screen. Both taps go through handler classes that
 * launch navigation in the coroutine scope and controller passed to this class. Because invoke is
 * an extension on RowScope, it can only be called from inside a Row or a slot that provides that
 * scope.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import kotlinx.coroutines.CoroutineScope

internal class TopBarActionsContent(
    private val coroutineScope:CoroutineScope,
    private val navController:NavController
) {
    @Composable
    operator fun RowScope.invoke() {
        Image(
            painter = painterResource(R.drawable.need_help),
            contentDescription = null,
            modifier = Modifier
                .clickable(
                    onClick = NavigateToGetHelpClick(coroutineScope, navController)
                )
        )
        // A fixed 16 dp gap keeps the help image and the close icon apart.
        Spacer(modifier = Modifier.width(16.dp))
        // The 4 dp shift to the right mirrors the back icon's -4 dp shift on the opposite edge.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier
                .offset(x = 4.dp) // Pull the icon closer to the edge
                .clickable(
                    onClick = NavigateToLandingClick(coroutineScope, navController)
                ),
            tint = Color.Black
        )
    }
}

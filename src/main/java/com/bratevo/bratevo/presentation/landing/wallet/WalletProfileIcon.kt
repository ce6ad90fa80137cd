/*
 * Shows a profile avatar, inset 20dp from the start edge, that opens the profile screen when
 * tapped.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun WalletProfileIcon(coroutineScope: CoroutineScope, navController: NavController) {
    // Screen readers announce this icon as "Bratevo".
    Image(
        painter = painterResource(id = R.drawable.user_circle),
        contentDescription = "Bratevo",
        modifier = Modifier
            .padding(start = 20.dp)
            .clickable {
                // Because padding comes before clickable in the modifier chain, the 20dp inset is
                // not part of the touch target. Navigation is launched in the caller's scope
                // rather than run directly in the click handler, so it does not happen if that
                // scope has been cancelled.
                coroutineScope.launch {
                    navController.navigate(
                        Screen.ProfileScreen.route
                    )
                }
            }
    )
}

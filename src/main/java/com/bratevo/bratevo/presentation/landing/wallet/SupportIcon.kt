/*
 * Draws the support icon inside a Row with 20dp end padding; tapping it runs a SupportClickAction,
 * which navigates to the support screen through the given scope and nav controller.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun RowScope.SupportIcon(coroutineScope: CoroutineScope, navController: NavController) {
    Image(
        painter = painterResource(R.drawable.support),
        contentDescription = "Support",
        modifier = Modifier
            .padding(end = 20.dp)
            .clickable(onClick = SupportClickAction(coroutineScope, navController)),
    )
}

/*
 * Lays out the trailing top-bar actions of the third one-time setup screen: a help image, a 16dp
 * gap and an overflow icon with its menu content. The caller owns the three MutableState flags and
 * passes them to MoreMenuContent. The icon's click handler also gets expanded, so both work on the
 * same state.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.bratevo.bratevo.R

import kotlinx.coroutines.CoroutineScope

@Composable
fun RowScope.OneTimeSetupThirdScreenTopBarActions(
    coroutineScope: CoroutineScope,
    navController: NavController,
    expanded: MutableState<Boolean>,
    signOutClicked: MutableState<Boolean>,
    isBottomSheetOpen: MutableState<Boolean>
) {
    // NeedHelpClick is built anew on every recomposition, unlike the remembered handler below.
    Image(
        painter = painterResource(id = R.drawable.need_help),
        contentDescription = null,
        modifier = Modifier
            .clickable(
                onClick = NeedHelpClick(coroutineScope, navController)
            )
    )
    Spacer(modifier = Modifier.width(16.dp))
    // The 4dp x offset moves the icon and the menu content together.
    Box(modifier = Modifier.offset(x = 4.dp), contentAlignment = Alignment.TopStart) {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = "More",
            modifier = Modifier.clickable(
                onClick = remember {
                    // Key-less remember keeps the handler built from the first expanded state for
                    // as long as this call stays in the composition.
                    MoreMenuToggle(expanded)
                }
            )
        )
        // The menu uses rounded corners of 8dp for its extra-small shape
        MaterialTheme(shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(8.dp))) {
            // The shape override reaches only the content inside this block.
            MoreMenuContent(expanded, signOutClicked, isBottomSheetOpen)
        }
    }
}

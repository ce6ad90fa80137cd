/*
 * Shows a white dropdown menu whose visibility comes from the shared expanded state. Tapping
 * outside sets that state to false. The item list gets the same three states so each entry can
 * close the menu and raise its own flag.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun DropdownMenuContainer(
    expanded: MutableState<Boolean>,
    signOutClicked: MutableState<Boolean>,
    isBottomSheetOpen: MutableState<Boolean>,
    ) {

    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value=false },
        modifier = Modifier.background(Color.White)
    ) {
        DropdownMenuItems(expanded, signOutClicked, isBottomSheetOpen)
    }
}

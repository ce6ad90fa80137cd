package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
private fun ColumnScope.OneTimeSetupDropdownItems(
    expanded: MutableState<Boolean>,
    signOutClicked: MutableState<Boolean>,
    isBottomSheetOpen: MutableState<Boolean>,
    signOutText: @Composable () -> Unit,
    signOutIcon: @Composable () -> Unit,
    bottomSheetText: @Composable () -> Unit,
    bottomSheetIcon: @Composable () -> Unit
) {
    // remember has no keys, so each click lambda keeps the MutableState objects from the first
    // composition even if different ones are passed later.
    DropdownMenuItem(text = signOutText, remember {
        {
            // Each item collapses the menu as well as setting its own flag.
            expanded.value = false
            signOutClicked.value = true
        }
    }, trailingIcon = signOutIcon)
    DropdownMenuItem(text = bottomSheetText, remember {
        {
            expanded.value = false
            isBottomSheetOpen.value = true
        }
    }, trailingIcon = bottomSheetIcon)
}

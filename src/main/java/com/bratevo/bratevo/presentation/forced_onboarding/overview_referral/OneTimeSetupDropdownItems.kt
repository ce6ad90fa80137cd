/*
 * Adds two entries to a column-scoped dropdown menu. Each entry first closes the menu by clearing
 * the shared expanded flag, then sets a second flag that the caller observes. One flag requests
 * sign-out and the other opens a bottom sheet.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExitToApp
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.OneTimeSetupDropdownItems(
    expanded: MutableState<Boolean>,
    signOutClicked: MutableState<Boolean>,
    isBottomSheetOpen: MutableState<Boolean>
) {
    // No sign-out happens here; this only sets signOutClicked for the caller to act on.
    DropdownMenuItem(text = { Text(text = "Sign Out") },
        onClick = {
            expanded.value = false
            signOutClicked.value = true
        },
        trailingIcon = { Icon(imageVector = Icons.Outlined.ExitToApp, contentDescription = null) })
    // Both icons pass a null contentDescription, so accessibility services rely on the item text
    // alone.
    DropdownMenuItem(text = { Text(text = "About") },
        onClick = {
            expanded.value = false
            isBottomSheetOpen.value = true
        },
        trailingIcon = { Icon(imageVector = Icons.Outlined.Info, contentDescription = null) })
}

/*
 * Adds two entries to a dropdown menu. Each click first closes the menu by setting expanded to
 * false, then sets one caller-owned flag to true, and the caller reacts to that flag.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Wifi
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The function only writes the three states and never reads them, so any effect of a click depends
 * on the caller observing the flag.
 */
@Composable
fun ColumnScope.AddFundsMenuItems(
    expanded: MutableState<Boolean>,
    signOutClicked: MutableState<Boolean>,
    isBottomSheetOpen: MutableState<Boolean>
) {
    // The "Devices" entry closes the menu, then sets signOutClicked to true.
    DropdownMenuItem(
        text = {
            Text(
                text = "Devices",
                style = MaterialTheme.typography.bodyMedium,
                fontSize = 16.sp,
                lineHeight = 22.sp
            )
        },
        onClick = {
            expanded.value = false
            signOutClicked.value = true
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.Outlined.Settings,
                contentDescription = null,
                tint = Color.Black,
            )
        }
    )
    // The "My E-SIMs" entry closes the menu, then sets isBottomSheetOpen to true.
    DropdownMenuItem(
        text = {
            Text(
                text = "My E-SIMs",
                style = MaterialTheme.typography.bodyMedium,
                fontSize = 16.sp,
                lineHeight = 22.sp
            )
        },
        onClick = {
            expanded.value = false
            isBottomSheetOpen.value = true
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.Outlined.Wifi,
                contentDescription = null,
                tint = Color.Black,
            )
        }
    )
}

/*
 * Supplies the two overflow-menu entries, Sign Out and Help & Support. Neither entry does its
 * action here. Each click first closes the menu by setting expanded to false, then sets a
 * caller-owned flag to true: signOutClicked or isBottomSheetOpen. The caller decides what those
 * flags trigger.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Declared on ColumnScope, so it can only be called from column content such as the DropdownMenu
 * body in DropdownMenuContainer.
 */
@Composable
fun ColumnScope.DropdownMenuItems(expanded: MutableState<Boolean>,
                                  signOutClicked:MutableState<Boolean>,
                                  isBottomSheetOpen: MutableState<Boolean>){
    // Nothing here sets signOutClicked back to false, so after a tap it stays true until the owner
    // of that state clears it.
    DropdownMenuItem(
        text = { Text("Sign Out", fontSize = 14.sp, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start) },
        trailingIcon = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ExitToApp,
                contentDescription = "Sign Out",
                modifier = Modifier.size(16.dp)
            )
        },
        onClick = {
            expanded.value = false
            signOutClicked.value= true
        }
    )
    // This help entry only sets isBottomSheetOpen and does not navigate.
    DropdownMenuItem(
        text = {
            Text(
                "Help & Support",
                fontSize = 14.sp,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start
            )
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Help,
                contentDescription = "Help",
                modifier = Modifier.size(16.dp)
            )
        },
        onClick = { expanded.value = false
            isBottomSheetOpen.value = true
        }
    )
}

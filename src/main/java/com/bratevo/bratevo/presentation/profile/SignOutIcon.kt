/*
 * Draws a black logout icon labelled "Sign Out", padded 20dp at the end. It is an object
 * implementing a @Composable RowScope lambda, so it fits slots that expect row-scoped content,
 * such as a row's trailing actions.
 */
package com.bratevo.bratevo.presentation.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class SignOutIcon(private val viewModel: ProfileViewModel) : @Composable RowScope.() -> Unit {
    @Composable
    override fun RowScope.invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Logout,
            contentDescription = "Sign Out",
            modifier = Modifier
                .padding(end = 20.dp)
                .clickable(onClick = ActiveSessionsClick(viewModel)),
            tint = Color.Black
        )
    }
}

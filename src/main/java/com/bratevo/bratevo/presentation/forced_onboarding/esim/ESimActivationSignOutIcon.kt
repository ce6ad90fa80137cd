/*
 * Holds a stored composable lambda that draws the auto-mirrored Material logout icon at 16 by 16
 * dp, tinted with bratevoPrimaryColor, with no parameters for size or color.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.esim

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor

/**
 * As a val holding a lambda, it is invoked as ESimActivationSignOutIcon() from within composable
 * code.
 */
internal val ESimActivationSignOutIcon = @Composable {
    // The AutoMirrored icon flips in right-to-left layouts so the arrow points the reading
    // direction, and the contentDescription labels it Sign Out for screen readers.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.Logout,
        contentDescription = "Sign Out",
        modifier = Modifier
            .height(16.dp)
            .width(16.dp),
        tint = bratevoPrimaryColor,
    )
}

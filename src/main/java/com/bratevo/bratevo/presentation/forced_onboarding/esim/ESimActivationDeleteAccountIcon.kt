/*
 * Holds a stored composable lambda that draws the filled Material delete icon at a fixed 16 by 16
 * dp, tinted with redTextColor, and exposes no parameters.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.esim

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.redTextColor

/**
 * Because this is a val rather than a function, composable code invokes it as
 * ESimActivationDeleteAccountIcon().
 */
internal val ESimActivationDeleteAccountIcon = @Composable {
    // The contentDescription is what accessibility services read aloud, and separate height and
    // width of 16 dp keep the icon square.
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "Delete Account",
        modifier = Modifier
            .height(16.dp)
            .width(16.dp),
        tint = redTextColor,
    )
}

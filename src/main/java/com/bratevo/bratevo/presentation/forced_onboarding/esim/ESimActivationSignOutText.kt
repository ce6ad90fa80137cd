/*
 * Stores a composable lambda that renders the fixed label Sign Out in 12 sp manrope_bold text
 * colored with bratevoPrimaryColor. It takes no arguments, so wording and style are set only here.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.esim

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor

/**
 * The line height is 12.sp * 1.5, which evaluates to 18 sp. FontWeight(700) requests bold
 * alongside the bold font resource.
 */
internal val ESimActivationSignOutText: @Composable () -> Unit = {
    Text(
        "Sign Out",
        style = TextStyle(
            color = bratevoPrimaryColor,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.manrope_bold)),
            fontWeight = FontWeight(700),
            lineHeight = 12.sp * 1.5
        ),
    )
}

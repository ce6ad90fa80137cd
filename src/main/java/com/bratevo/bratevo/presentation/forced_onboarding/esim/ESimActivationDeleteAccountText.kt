/*
 * Stores a composable lambda that renders the fixed label Delete Account in 12 sp manrope_bold
 * text with redTextColor, giving the same color as the delete icon next to it in this package.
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
import com.bratevo.bratevo.ui.theme.redTextColor

/**
 * The line height is 12.sp * 1.5, which gives 18 sp, 6 sp taller than the font size.
 * FontWeight(700) is the numeric bold weight.
 */
internal val ESimActivationDeleteAccountText: @Composable () -> Unit = {
    Text(
        "Delete Account",
        style = TextStyle(
            color = redTextColor,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.manrope_bold)),
            fontWeight = FontWeight(700),
            lineHeight = 12.sp * 1.5
        ),
    )
}

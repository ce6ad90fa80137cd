/*
 * Overrides four Material 3 text styles with the Inter family; every other style keeps the
 * Material default.
 */
package com.bratevo.bratevo.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * All four styles request FontWeight.Normal, which resolves to the 425 regular face. titleMedium
 * pairs 14sp text with a tight 16sp line height.
 */
val Typography = Typography(
    bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = interFontsFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp,
    ),
    titleLarge = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = interFontsFamily,
        letterSpacing = 0.sp,
        lineHeight = 28.sp,
    ),
    labelSmall = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = interFontsFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp,
    ),
    titleMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = interFontsFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp,
    )
)

/*
 * Builds the Inter font family from bundled font resources for the app's typography.
 */
package com.bratevo.bratevo.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.bratevo.bratevo.R

/**
 * No 400 face exists, so a FontWeight.Normal request falls back to the nearest weight, the 425
 * regular file.
 */
val interFontsFamily = FontFamily(
    Font(R.font.inter_regular, FontWeight(425)),
    Font(R.font.inter_medium, FontWeight.Medium),
    Font(R.font.inter_semibold, FontWeight.SemiBold),
)

package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * iconRes must be a drawable resource id; used by UserNumbersBottomSheet.
 */
internal data class StatusUi(
    val backgroundColor: Color,
    @DrawableRes val iconRes: Int,
    val iconTint: Color,
    val title: String,
    val info: String
)

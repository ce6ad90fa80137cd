/*
 * Groups an icon's vector, an optional tint that defaults to null, and a required background
 * color.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal data class IconConfiguration(
    val imageVector: ImageVector,
    val iconTint: Color? = null,
    val backgroundColor: Color,
)

/*
 * Sealed type for palette entries; each exposes one Compose Color.
 */
package com.bratevo.bratevo.ui.theme

import androidx.compose.ui.graphics.Color

sealed interface BratevoColor {
    val color: Color
}

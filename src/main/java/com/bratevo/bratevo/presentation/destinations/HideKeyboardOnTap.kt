/*
 * Tap handler that ignores the tap position and hides the soft keyboard; it does nothing when no
 * keyboard controller was given.
 */
package com.bratevo.bratevo.presentation.destinations

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardOnTap(private val keyboardController: SoftwareKeyboardController?) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        keyboardController?.hide()
    }
}

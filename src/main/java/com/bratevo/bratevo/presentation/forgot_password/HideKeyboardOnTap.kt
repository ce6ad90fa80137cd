/*
 * Turns a tap callback into a keyboard hide, ignoring the tap Offset.
 */
package com.bratevo.bratevo.presentation.forgot_password

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Tap handler that hides the software keyboard.
 */
class HideKeyboardOnTap(private val keyboardController: SoftwareKeyboardController?) :
    (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Does nothing when no controller is available.
        keyboardController?.hide()
    }
}

/*
 * Tap callback that hides the software keyboard; the tap offset is unused, and a null controller
 * does nothing.
 */
package com.bratevo.bratevo.presentation.sign_up

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardHideHandler(private val keyboardController: SoftwareKeyboardController?) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        keyboardController?.hide()
    }
}

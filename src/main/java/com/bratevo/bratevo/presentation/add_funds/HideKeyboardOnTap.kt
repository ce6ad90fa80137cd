package com.bratevo.bratevo.presentation.add_funds

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * A lambda class that hides the software keyboard when a tap is detected.
 *
 * @property keyboardController The software keyboard controller.
 */
class HideKeyboardOnTap(private val keyboardController: SoftwareKeyboardController?) :
    (Offset) -> Unit {
    /**
     * The tap position is ignored, and a null controller turns every tap into a no-op.
     */
    override fun invoke(offset: Offset) {
        keyboardController?.hide()
    }
}

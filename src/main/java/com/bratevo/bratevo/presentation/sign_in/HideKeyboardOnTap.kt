package com.bratevo.bratevo.presentation.sign_in

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Hides the keyboard on tap.
 *
 * @property keyboardController The keyboard controller.
 */
class HideKeyboardOnTap(
    private val keyboardController: SoftwareKeyboardController?
) : (Offset) -> Unit {
    override fun invoke(offset: Offset)  {
        // Any tap position hides it; a null controller makes this do nothing.
        keyboardController?.hide()
    }
}

/*
 * Tap handler that hides the software keyboard. It does nothing when no controller exists, and it
 * ignores the tap offset.
 */
package com.bratevo.bratevo.presentation.landing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardHideOnTap(
    private val keyboardController: SoftwareKeyboardController?,
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        if (this.keyboardController != null) {
            this.keyboardController.hide()
        }
    }
}

/*
 * Hides the software keyboard on any tap. The tap position is ignored, and a null controller makes
 * it do nothing.
 */
package com.bratevo.bratevo.presentation.profile

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardOnTap(
    private val keyboardController: SoftwareKeyboardController?
) : (Offset) -> Unit {
    override fun invoke(tap: Offset) {
        keyboardController?.hide()
    }
}

/*
 * Tap handler that ignores the tap position and asks the keyboard controller to hide, and does
 * nothing when the controller is null.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardOnTap(private val keyboardController: SoftwareKeyboardController?) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        keyboardController?.hide()
    }
}

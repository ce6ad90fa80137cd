/*
 * A tap handler that ignores the tap offset and hides the software keyboard, doing nothing when
 * the controller is null.
 */
package com.bratevo.bratevo.presentation.code_verification

private class HideKeyboardOnTap(
    private val keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
) : (androidx.compose.ui.geometry.Offset) -> Unit {
    override fun invoke(offset: androidx.compose.ui.geometry.Offset) {
        keyboardController?.hide()
    }
}

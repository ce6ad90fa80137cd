/*
 * Offset-taking callback that hides the software keyboard; it ignores the offset and does nothing
 * when the controller is null.
 */
package com.bratevo.bratevo.presentation.profile

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

private class PersonalInformationKeyboardHider(
    private val keyboardController: SoftwareKeyboardController?
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) { keyboardController?.hide() }
}

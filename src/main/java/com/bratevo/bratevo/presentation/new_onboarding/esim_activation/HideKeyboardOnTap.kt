package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

// Hides the software keyboard, if there is one, when invoked with a position
internal class HideKeyboardOnTap(
    private val controller: SoftwareKeyboardController?
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        // The tap position is ignored; with no controller the tap does nothing.
        controller?.hide()
    }
}

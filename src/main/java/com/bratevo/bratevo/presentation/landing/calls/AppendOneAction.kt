package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState

// Appends the digit 1 to the phone number
private class AppendOneAction(
    private val phoneText: MutableState<String>,
) : () -> Unit {
    override operator fun invoke() {
        // Appended as is, unlike typed input, which goes through formatPastedPhoneNumber.
        phoneText.value += "1"
    }
}

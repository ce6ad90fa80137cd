package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState

// Appends the digit 2 to the phone number
private class AppendTwoAction(
    private val phoneText: MutableState<String>,
) : () -> Unit {
    override operator fun invoke() {
        // Appended as is, unlike typed input, which goes through formatPastedPhoneNumber.
        phoneText.value += "2"
    }
}

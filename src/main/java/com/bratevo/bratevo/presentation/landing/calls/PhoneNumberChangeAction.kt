package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState

// Formats and stores the changed phone number input
private class PhoneNumberChangeAction(
    private val phoneText: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(newText: String) {
        // Typed or pasted text is stored only in its formatted form.
        phoneText.value = formatPastedPhoneNumber(newText)
    }
}

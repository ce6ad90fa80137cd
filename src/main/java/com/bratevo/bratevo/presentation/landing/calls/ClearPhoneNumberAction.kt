package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState

// Clears the whole phone number
private class ClearPhoneNumberAction(
    private val phoneText: MutableState<String>,
) : () -> Unit {
    /**
     * Sets the text directly, without going through formatPastedPhoneNumber.
     */
    override operator fun invoke() {
        // Clear all phone number text
        phoneText.value = ""
    }
}

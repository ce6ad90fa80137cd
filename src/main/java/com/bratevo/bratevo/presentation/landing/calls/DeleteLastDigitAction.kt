package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState

// Removes the last character of the phone number
private class DeleteLastDigitAction(
    private val phoneText: MutableState<String>,
) : () -> Unit {
    /**
     * dropLast(1) on an empty string returns an empty string, so it never throws.
     */
    override operator fun invoke() {
        // Remove last digit from phone number text
        phoneText.value = phoneText.value.dropLast(1)
    }
}

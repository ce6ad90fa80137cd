/*
 * Appends a plus sign to the dial text, runs the whole string through formatPastedPhoneNumber, and
 * stores the result.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState

internal class PastePhoneWithPlus(
    private val phoneText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        phoneText.value = formatPastedPhoneNumber(phoneText.value + "+")
    }
}

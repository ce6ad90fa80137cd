/*
 * Appends the digit 8 to the shared dial text each time this callback is invoked.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState

internal class AppendEightToPhone(
    private val phoneText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        phoneText.value = phoneText.value + "8"
    }
}

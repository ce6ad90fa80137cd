/*
 * Appends the digit 0 to the shared dial text each time this callback is invoked.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState

internal class AppendZeroToPhone(
    private val phoneText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        phoneText.value = phoneText.value + "0"
    }
}

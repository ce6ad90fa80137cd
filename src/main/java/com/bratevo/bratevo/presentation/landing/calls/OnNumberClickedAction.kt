/*
 * Binds one phone number to a callback, which gets that number's phoneNumber string when invoked.
 */
package com.bratevo.bratevo.presentation.landing.calls

internal class OnNumberClickedAction(
    private val onNumberClicked: (String) -> Unit,
    private val number: PhoneNumber,
) : () -> Unit {
    override fun invoke() {
        onNumberClicked(number.phoneNumber)
    }
}

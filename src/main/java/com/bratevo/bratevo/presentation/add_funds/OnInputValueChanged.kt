package com.bratevo.bratevo.presentation.add_funds

import androidx.compose.runtime.MutableState

/**
 * A lambda class that handles input value changes for the AddFundsScreen.
 *
 * @param isPaymentButtonEnabled The mutable state for enabling/disabling the payment button.
 * @param inputValueDelegate The mutable state delegate for the input value.
 */
class OnInputValueChanged(
    private val isPaymentButtonEnabled: MutableState<Boolean>,
    private val inputValueDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        var input = newValue
        inputValueDelegate.value = input
        input = inputValueDelegate.value.replace("$", "")
        // After removing every "$", only whole numbers from 5 to 500 enable payment. "$12" passes,
        // but "4", "12.5" and "501" fail.
        isPaymentButtonEnabled.value = input.isNotEmpty() && input.toIntOrNull()?.let { it in 5..500 } == true
    }
}

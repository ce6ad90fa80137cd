/*
 * Click handler for the $50 preset: it stores the amount string, mirrors it into the text field
 * value and enables the payment button.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Selects the $50 preset amount
internal class Preset50Click(
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val isPaymentButtonEnabled: MutableState<Boolean>,
    private val inputValue: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        inputValue.value = "$50"
        // Placing the collapsed selection at the text length puts the cursor at index 3 for "$50",
        // so further typing appends digits.
        textFieldValueState.value = TextFieldValue(
            text = inputValue.value,
            selection = TextRange(inputValue.value.length)
        )
        isPaymentButtonEnabled.value = true
    }
}

/*
 * Preset button action that writes $5 into the raw input state, then mirrors that value into the
 * text field state.
 */
package com.bratevo.bratevo.presentation.add_funds

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class PresetAmount5Action(
    private val amountValueState: MutableState<TextFieldValue>,
    private val inputValueDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        inputValueDelegate.value = "$5"
        // "$5" is only two characters long, so the caret lands at index 2, one position earlier
        // than for the two-digit presets.
        amountValueState.value = inputValueDelegate.value.let { value ->
            TextFieldValue(value, TextRange(value.length))
        }
    }
}

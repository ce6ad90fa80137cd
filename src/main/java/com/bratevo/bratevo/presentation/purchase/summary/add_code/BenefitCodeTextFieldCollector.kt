/*
 * Collects strings from a flow into Compose state, turning each one into a trimmed uppercase
 * benefit code and clearing the shown error.
 */
package com.bratevo.bratevo.presentation.purchase.summary.add_code

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.FlowCollector

class BenefitCodeTextFieldCollector<T>(
    private val errorConfiguration: MutableState<Int?>,
    private val benefitCodeTextField: MutableState<TextFieldValue>,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Each new input drops the previous error, so a stale message does not stay under edited
        // text.
        errorConfiguration.value = null
        // For example, " ab12 " is stored as "AB12".
        benefitCodeTextField.value =
            TextFieldValue(
                text = value.uppercase().trim(),
                selection = TextRange(value.length)
            )
    }
}

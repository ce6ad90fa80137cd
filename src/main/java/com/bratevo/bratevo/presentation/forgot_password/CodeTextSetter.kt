package com.bratevo.bratevo.presentation.forgot_password

import androidx.compose.runtime.MutableState

/**
 * Text setter that updates the code text state.
 */
class CodeTextSetter(private val codeTextState: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(text: String) {
        // Stores the text unchanged, with no length, trimming or digit check.
        codeTextState.value = text
    }
}

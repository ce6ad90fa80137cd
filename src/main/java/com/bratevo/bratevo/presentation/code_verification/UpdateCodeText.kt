/*
 * A text-change callback that writes each new value into the shared code state, replacing the
 * previous text.
 */
package com.bratevo.bratevo.presentation.code_verification

private class UpdateCodeText(
    private val codeTextState: androidx.compose.runtime.MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        codeTextState.value = it
    }
}

/*
 * A submit callback that hides the keyboard first and then asks the view model to verify the code.
 */
package com.bratevo.bratevo.presentation.code_verification

private class SubmitCodeAction(
    private val keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    private val emailAddress: String?,
    private val viewModel: CodeVerificationViewModel,
    private val codeTextState: androidx.compose.runtime.MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // The code is read when the callback runs, so the latest typed text is sent; a null email
        // skips verification.
        emailAddress?.let { viewModel.codeVerify(codeTextState.value, it) }
    }
}

package com.bratevo.bratevo.presentation.sign_in

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope

/**
 * Encodes the password from the text field value to be used in URLs.
 *
 * @property passwordTextState The mutable state holding the password text field value.
 */
class EncodePassword(
    private val passwordTextState: MutableState<TextFieldValue>,
) : suspend CoroutineScope.() -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // The current text is read at call time; form encoding turns "%" into "%25" and a space
        // into "+".
        return URLEncoder.encode(passwordTextState.value.text, "utf-8")
    }
}

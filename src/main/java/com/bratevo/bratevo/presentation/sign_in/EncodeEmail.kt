package com.bratevo.bratevo.presentation.sign_in

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope

/**
 * Encodes the email from the text field value to be used in URLs.
 *
 * @property emailTextState The mutable state holding the email text field value.
 */
class EncodeEmail(
    private val emailTextState: MutableState<TextFieldValue>,
) : suspend CoroutineScope.() -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        return URLEncoder.encode(emailTextState.value.text, "utf-8")
    }
}

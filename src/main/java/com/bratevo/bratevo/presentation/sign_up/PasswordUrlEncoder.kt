/*
 * Returns the password field's current text URL-encoded as UTF-8, read on each call, with spaces
 * becoming '+'.
 */
package com.bratevo.bratevo.presentation.sign_up

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import java.net.URLEncoder

class PasswordUrlEncoder(private val passwordTextState: MutableState<TextFieldValue>) {
    operator fun invoke():String{
        return URLEncoder.encode(passwordTextState.value.text, "utf-8")
    }
}

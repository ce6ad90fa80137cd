/*
 * Returns the password field's text URL-encoded in UTF-8 at call time; spaces turn into '+'
 * characters.
 */
package com.bratevo.bratevo.presentation.sign_up

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import java.net.URLEncoder

class PasswordUrlEncoder2(private val passwordTextState: MutableState<TextFieldValue>) {
    operator fun invoke():String{
        return URLEncoder.encode(passwordTextState.value.text, "utf-8")
    }
}

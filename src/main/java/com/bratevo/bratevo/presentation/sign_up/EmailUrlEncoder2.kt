/*
 * Returns the email field's text URL-encoded in UTF-8 at call time; spaces turn into '+'
 * characters.
 */
package com.bratevo.bratevo.presentation.sign_up

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import java.net.URLEncoder

class EmailUrlEncoder2(private val emailTextState: MutableState<TextFieldValue>) {
    operator fun invoke():String{
        return URLEncoder.encode(emailTextState.value.text, "utf-8")
    }
}

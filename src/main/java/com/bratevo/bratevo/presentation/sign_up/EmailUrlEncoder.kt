/*
 * Returns the email field's current text URL-encoded as UTF-8, read fresh on each call, with
 * spaces becoming '+'.
 */
package com.bratevo.bratevo.presentation.sign_up

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import java.net.URLEncoder

class EmailUrlEncoder(private val emailTextState: MutableState<TextFieldValue>) {
    operator fun invoke():String{
        return URLEncoder.encode(emailTextState.value.text, "utf-8")
    }
}

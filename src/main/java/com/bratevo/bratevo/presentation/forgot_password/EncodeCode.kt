package com.bratevo.bratevo.presentation.forgot_password

import androidx.compose.runtime.MutableState
import java.net.URLEncoder

/**
 * URL-encodes the forgot password code as UTF-8.
 */
internal suspend fun encodeCode(codeTextState: MutableState<String>): String {
    // Same form encoding as the email address, so a space becomes "+".
    return URLEncoder.encode(codeTextState.value, "utf-8")
}

package com.bratevo.bratevo.presentation.forgot_password

import java.net.URLEncoder

/**
 * URL-encodes the email address as UTF-8.
 */
internal suspend fun encodeEmailAddress(emailAddress: String): String {
    return URLEncoder.encode(emailAddress, "utf-8")
}

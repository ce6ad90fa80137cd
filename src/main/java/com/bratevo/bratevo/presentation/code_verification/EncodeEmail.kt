/*
 * URL-encodes an email address as UTF-8, e.g. turning "@" into "%40".
 */
package com.bratevo.bratevo.presentation.code_verification

import java.net.URLEncoder

private suspend fun encodeEmail(emailAddress: String): String = URLEncoder.encode(emailAddress, "utf-8")

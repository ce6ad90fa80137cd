/*
 * URL-encodes a password as UTF-8 form data, so spaces become plus signs.
 */
package com.bratevo.bratevo.presentation.code_verification

import java.net.URLEncoder

private suspend fun encodePassword(password: String): String = URLEncoder.encode(password, "utf-8")

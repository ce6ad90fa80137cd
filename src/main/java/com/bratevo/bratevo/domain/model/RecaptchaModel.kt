package com.bratevo.bratevo.domain.model

/**
 * A reCAPTCHA token, sent with the request whose action it was issued for.
 */
data class RecaptchaModel(
    val token: String
)

/*
 * Lists the four states of a reCAPTCHA box, each paired with its own name.
 */
package com.bratevo.bratevo.presentation.common_views

enum class ReCaptchaBoxState(val state: String) {
    DEFAULT("DEFAULT"),
    LOADING("LOADING"),
    SUCCESS("SUCCESS"),
    ERROR("ERROR")
}

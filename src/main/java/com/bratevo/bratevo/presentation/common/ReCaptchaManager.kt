/*
 * Shares a RecaptchaClient that must be assigned before its first read, or Kotlin throws.
 */
package com.bratevo.bratevo.presentation.common

import com.google.android.recaptcha.RecaptchaClient

class ReCaptchaManager {
    lateinit var recaptchaClient: RecaptchaClient
}

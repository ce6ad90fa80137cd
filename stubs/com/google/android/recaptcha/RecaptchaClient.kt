// Stand-in for reCAPTCHA Enterprise: a client that issues tokens for actions.
package com.google.android.recaptcha

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}

// Stand-in for reCAPTCHA Enterprise: failure of a client fetch or an execute.
package com.google.android.recaptcha

class RecaptchaException(message: String) : Exception(message)

/*
 * Closed set of four kinds, each a data object with a fixed serviceId string; being sealed, a when
 * over it needs no else branch.
 */
package com.bratevo.bratevo.data.remote.request

sealed interface VerificationCodeAttemptCountRequestType {
    /**
     * Fixed per object, so a kind always maps to the same id.
     */
    val serviceId: String

    data object CreateAccount : VerificationCodeAttemptCountRequestType {
        override val serviceId: String = "RESEND_VERIFICATION"
    }

    data object ChangeEmailAddress : VerificationCodeAttemptCountRequestType {
        override val serviceId: String = "RESEND_CHANGE_EMAIL"
    }

    data object ForgotPassword : VerificationCodeAttemptCountRequestType {
        override val serviceId: String = "RESEND_FORGOT_PASSWORD"
    }

    data object SetPassword : VerificationCodeAttemptCountRequestType {
        override val serviceId: String = "RESEND_SET_PASSWORD"
    }
}

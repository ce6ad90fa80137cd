/*
 * Builds the user-facing title and message for an error inside Compose, reading string resources,
 * so both getters must run during composition. getMessage and getTitle check clientError first and
 * delegate to a private per-case mapper. Otherwise they match serverError against known cases and
 * fall back to generic unexpected-error text. Title and message are chosen independently, so one
 * error can get a specific message but a generic title.
 */
package com.bratevo.bratevo.domain.model.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.SSOProvider
import com.bratevo.bratevo.domain.model.payment.getPaymentErrorMessage

/**
 * The getters build text only from clientError and serverError and never read message. The JvmName
 * on getMessage avoids a JVM clash with the getMessage() getter generated for the message
 * property.
 */
data class ErrorModel(
    val message: String,
    val serverError: ServerError? = null,
    val clientError: ClientError? = null,
) {

    // Client errors take precedence over server errors.
    @Composable
    @JvmName("getMessageText")
    fun getMessage(): String = when {
        clientError != null -> {
            clientErrorMessage()
        }

        // A hardcoded literal, unlike the resource-backed branches around it.
        serverError == ServerError.TooManyRequest -> {
            "Too many requests"
        }

        // The three SSO branches share one format string and differ only in the provider's enum
        // name, e.g. SSOProvider.Google gives "Google".
        serverError == ServerError.GoogleSSOError -> {
            stringResource(
                R.string.ui2_general_sso_backend_error_message,
                SSOProvider.Google.name,
            )
        }

        serverError == ServerError.FacebookSSOError -> {
            stringResource(
                R.string.ui2_general_sso_backend_error_message,
                SSOProvider.Facebook.name,
            )
        }

        serverError == ServerError.AppleSSOError -> {
            stringResource(
                R.string.ui2_general_sso_backend_error_message,
                SSOProvider.Apple.name,
            )
        }

        serverError == ServerError.CaptchaError -> {
            stringResource(id = R.string.ui2_general_client_error_recaptcha_message)
        }

        // The `is` check smart-casts serverError, a val, so its codes can be read.
        // getPaymentErrorMessage returns a resource id that stringResource then resolves.
        serverError is ServerError.PaymentProviderError -> {
            stringResource(
                getPaymentErrorMessage(
                    serverError.errorCode,
                    serverError.declineCode,
                ),
            )
        }

        else -> {
            // Reached for any other serverError, including when both errors are null.
            stringResource(R.string.ui2_general_unexpected_error_message)
        }
    }

    /**
     * The when has no else, so adding a new ClientError case will not compile until it is handled
     * here and in clientErrorTitle.
     */
    @Composable
    private fun clientErrorMessage(): String = when (clientError) {
        is ClientError.SSOMissingInformation -> stringResource(
            R.string.ui2_general_sso_client_error_missing_information_message,
            clientError.provider.name,
        )

        ClientError.RecaptchaError -> stringResource(id = R.string.ui2_general_client_error_recaptcha_message)

        ClientError.NoInternet -> stringResource(id = R.string.no_internet_error)

        // null is listed only so the when is exhaustive. getMessage calls this only when
        // clientError is non-null.
        ClientError.SSOGeneralError,
        null,
        -> {
            stringResource(R.string.ui2_general_unexpected_error_message)
        }

        ClientError.TokenResponseEmpty -> "Token is empty"
        ClientError.BenefitCodeNull -> "Benefit code parse error"
        ClientError.PaymentError -> stringResource(id = R.string.payment_flow_general_error)
        ClientError.GooglePayError -> {
            "Google pay error"
        }

        ClientError.IntercomLoginFailed -> "Intercom sdk login failed error"

        // Yields an empty message rather than the generic fallback.
        ClientError.VerifyNumberError -> {
            ""
        }
    }

    // Client errors take precedence over server errors.
    @Composable
    fun getTitle(): String = when {
        clientError != null -> {
            clientErrorTitle()
        }

        // TooManyRequest and PaymentProviderError have no title branch, so they get the generic
        // unexpected-error title.
        serverError == ServerError.GoogleSSOError -> {
            stringResource(
                R.string.ui2_general_sso_backend_error_title,
                SSOProvider.Google.name,
            )
        }

        serverError == ServerError.FacebookSSOError -> {
            stringResource(
                R.string.ui2_general_sso_backend_error_title,
                SSOProvider.Facebook.name,
            )
        }

        serverError == ServerError.AppleSSOError -> {
            stringResource(
                R.string.ui2_general_sso_backend_error_title,
                SSOProvider.Apple.name,
            )
        }

        serverError == ServerError.CaptchaError -> {
            stringResource(id = R.string.ui2_general_client_error_recaptcha_title)
        }

        else -> {
            stringResource(R.string.ui2_general_unexpected_error_title)
        }
    }

    @Composable
    private fun clientErrorTitle(): String = when (clientError) {
        is ClientError.SSOMissingInformation -> stringResource(
            R.string.ui2_general_sso_client_error_missing_information_title,
        )

        ClientError.RecaptchaError -> stringResource(id = R.string.ui2_general_client_error_recaptcha_title)

        // NoInternet gets a specific message at 76 but shares the generic title.
        ClientError.NoInternet,
        ClientError.SSOGeneralError,
        null,
        -> {
            stringResource(R.string.ui2_general_unexpected_error_title)
        }

        ClientError.TokenResponseEmpty -> "Token Error"
        ClientError.BenefitCodeNull -> "Benefit Error"
        // Uses the same resource as the PaymentError message, so title and message match.
        ClientError.PaymentError -> stringResource(id = R.string.payment_flow_general_error)
        ClientError.GooglePayError -> {
            "Google pay error"
        }

        ClientError.IntercomLoginFailed -> "Intercom Error"

        ClientError.VerifyNumberError -> {
            ""
        }
    }
}

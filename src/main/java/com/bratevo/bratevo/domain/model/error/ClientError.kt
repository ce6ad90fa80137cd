/*
 * Lists client-side failures as a closed set of cases, so a when over ClientError can be
 * exhaustive; only SSOMissingInformation carries data, the provider involved.
 */
package com.bratevo.bratevo.domain.model.error

import com.bratevo.bratevo.domain.model.SSOProvider

sealed interface ClientError {
    data object TokenResponseEmpty : ClientError
    data object RecaptchaError : ClientError
    data object VerifyNumberError : ClientError
    data object NoInternet : ClientError
    data object PaymentError : ClientError
    data object GooglePayError : ClientError
    data object BenefitCodeNull : ClientError
    data object IntercomLoginFailed : ClientError
    data object SSOGeneralError : ClientError
    data class SSOMissingInformation(val provider: SSOProvider) : ClientError
}

/*
 * Turns a backend status code, an HTTP status code and an optional error payload into one of a
 * closed set of singleton error objects, each of which reports the backend code it stands for.
 * fromServerStatus first searches the PromoCode.entries list, then tests the remaining codes one
 * by one in a fixed order, and falls back to TooManyRequest or Unknown. A few objects carry
 * mutable fields that fromServerStatus fills from the payload just before returning them. Since
 * every case is a data object, those values live on one shared instance, and each matching call
 * overwrites what the previous one wrote, so callers read them from the returned object right
 * after the call.
 */
package com.bratevo.bratevo.domain.model.error

import com.bratevo.bratevo.data.remote.response.PayloadErrorResponse

/**
 * Every case is a singleton, so callers compare with `is` or `==` rather than building instances;
 * extra detail travels only through the var fields on a few objects.
 */
sealed interface ServerError {

    /**
     * Numeric code the backend sends for this error; fromServerStatus matches the incoming code
     * against this value, so if two cases shared a code, whichever check runs first would win.
     */
    fun backendCode(): Int

    /**
     * Returns -1, the same value as TooManyRequest; fromServerStatus never compares against this
     * object's backendCode and reaches it only as the fallback at the end.
     */
    data object Unknown : ServerError {

        override fun backendCode(): Int {
            return -1
        }
    }

    /**
     * Chosen only when the backend code is -1 and the HTTP status is 429; its own backendCode is
     * not compared anywhere in fromServerStatus.
     */
    data object TooManyRequest : ServerError {

        override fun backendCode(): Int {
            return -1
        }
    }

    data object AuthenticationFailed : ServerError {

        override fun backendCode() = 10
    }

    data object GoogleSSOError : ServerError {

        override fun backendCode() = 59
    }

    data object AppleSSOError : ServerError {

        override fun backendCode() = 60
    }

    data object AccountNeedVerification : ServerError {

        override fun backendCode() = 7
    }

    data object AccountTemporaryBlocked : ServerError {

        override fun backendCode() = 62

        /**
         * Starts at -1 and is reassigned on every code-62 match, either from the payload or with a
         * fixed default, so it only holds -1 before the first such match.
         */
        var remainingSeconds: Long = -1
    }

    data object FacebookSSOError : ServerError {

        override fun backendCode() = 61
    }

    data object CaptchaError : ServerError {

        override fun backendCode() = 54
    }

    data object InvalidVerificationCode : ServerError {

        override fun backendCode() = 3001
    }

    data object NotEligibleToSendVerificationSms : ServerError {
        override fun backendCode() = 3002
    }

    data object NumberIsNoLongerAvailable : ServerError {

        override fun backendCode() = 3004
    }

    data object NotEligibleToSendSmsForSubscribedNumber : ServerError {

        override fun backendCode() = 3008
    }

    data object NotEligibleToSendSmsForDidNumber : ServerError {

        override fun backendCode() = 3009
    }

    data object NotEligibleToSendSmsForAlreadyVerified : ServerError {

        override fun backendCode() = 3010
    }

    /**
     * Implements PromoCode although it is declared outside it and is absent from
     * PromoCode.entries, so the first lookup in fromServerStatus skips it and code 2054 is matched
     * by its own check further down; it still passes `is PromoCode` tests.
     */
    data object PaymentMethodAlreadyInUse : PromoCode {

        override fun backendCode() = 2054
    }

    data object MaxSmsLimitReached : ServerError {

        override fun backendCode() = 3011
    }

    data object NotPaidUser : ServerError {

        override fun backendCode() = 3012
    }

    data object NumberUnderMaintenance: ServerError {

        override fun backendCode() = 3099
    }

    /**
     * Group of promo and referral errors; fromServerStatus looks these up through entries before
     * any other check, so a code listed here wins over an equal code declared elsewhere.
     */
    sealed interface PromoCode : ServerError {
        data object SubmittedReferralCodeNotFound : PromoCode {

            override fun backendCode() = 36
        }

        data object UserAlreadyUsedReferralCode : PromoCode {

            override fun backendCode() = 37
        }

        data object CannotUseOwnReferralCode : PromoCode {

            override fun backendCode() = 39
        }

        data object CircularReferralCodeUsed : PromoCode {

            override fun backendCode() = 41
        }

        data object ReferralCodeUsingAfterSignupTimeout : PromoCode {

            override fun backendCode() = 42
        }

        data object InvalidReferralCode : PromoCode {

            override fun backendCode() = 47
        }

        data object ReferralCodeHasExpired : PromoCode {

            override fun backendCode() = 50
        }

        data object ReferralCodeHasBeenUsedAlready : PromoCode {

            override fun backendCode() = 51
        }

        data object YouCanNotUseThisCodeOnYourBrowser : PromoCode {

            override fun backendCode() = 52
        }

        data object RootedPhoneNotAllowed : PromoCode {

            override fun backendCode() = 55
        }

        data object PromoCodeGeneralErrorMessage : PromoCode {

            override fun backendCode() = 56
        }

        data object FirstPurchaseRewardError : PromoCode {

            override fun backendCode() = 1000
        }

        data object FixPackageUsedInFlexPurchasing : PromoCode {

            override fun backendCode() = 1001
        }

        data object ActivationCodeNotRequirePayment : PromoCode {

            override fun backendCode() = 1002
        }

        data object FlexPackageUsedInFixPurchasing : PromoCode {

            override fun backendCode() = 1003
        }

        data object UserUsedPromoCodeInSameGroup : PromoCode {

            override fun backendCode() = 1004
        }

        data object PromoCodeNotValidOnThisDestination : PromoCode {

            override fun backendCode() = 1005
        }

        data object ExceededMaximumRewardAmount : PromoCode {

            override fun backendCode() = 1006
        }

        data object UserUsedPromoCodeInSameGroupOneTimeCode : PromoCode {

            override fun backendCode() = 1007
        }

        data object MissingRequiredCodes : PromoCode {

            override fun backendCode() = 1009
        }

        data object CodeAlreadyRedeemed : PromoCode {

            override fun backendCode() = 1010
        }

        data object UserAppVersionIsNotValidForCode : PromoCode {

            override fun backendCode() = 1011
        }

        data object NumberCodeUsedInPlanAndCreditsPurchasing : PromoCode {

            override fun backendCode() = 1012
        }

        data object ReferralCodeCanNotUseInNumberCheckout : PromoCode {

            override fun backendCode() = 1013
        }

        data object PromoCodeNotValidOnThisCountry : PromoCode {

            override fun backendCode() = 1014
        }

        data object ValidOnlyForDataAndPlan : PromoCode {

            override fun backendCode() = 1015
        }

        companion object {
            /**
             * Built once on first access; a new PromoCode object is only found by fromServerStatus
             * if it is also added to this list. For example, backend code 47 returns
             * InvalidReferralCode from here without reaching any later check.
             */
            val entries: List<PromoCode> by lazy {
                listOf(
                    SubmittedReferralCodeNotFound,
                    UserAlreadyUsedReferralCode,
                    CannotUseOwnReferralCode,
                    CircularReferralCodeUsed,
                    ReferralCodeUsingAfterSignupTimeout,
                    InvalidReferralCode,
                    ReferralCodeHasExpired,
                    ReferralCodeHasBeenUsedAlready,
                    YouCanNotUseThisCodeOnYourBrowser,
                    RootedPhoneNotAllowed,
                    PromoCodeGeneralErrorMessage,
                    FirstPurchaseRewardError,
                    FixPackageUsedInFlexPurchasing,
                    ActivationCodeNotRequirePayment,
                    FlexPackageUsedInFixPurchasing,
                    UserUsedPromoCodeInSameGroup,
                    PromoCodeNotValidOnThisDestination,
                    ExceededMaximumRewardAmount,
                    UserUsedPromoCodeInSameGroupOneTimeCode,
                    MissingRequiredCodes,
                    CodeAlreadyRedeemed,
                    UserAppVersionIsNotValidForCode,
                    NumberCodeUsedInPlanAndCreditsPurchasing,
                    ReferralCodeCanNotUseInNumberCheckout,
                    PromoCodeNotValidOnThisCountry,
                    ValidOnlyForDataAndPlan,
                )
            }
        }
    }

    /**
     * Like the other payment objects below, implements PromoCode but is not in entries; code 2050
     * is caught by the combined payment check, which returns PaymentProviderError rather than this
     * object.
     */
    data object PaymentMethodNotFound : PromoCode {

        override fun backendCode() = 2050
    }

    /**
     * Returned for each of the codes 2050 to 2053; for example, a backend code of 2052 yields this
     * object, not PaymentSecurityError, with its two fields filled from the payload.
     */
    data object PaymentProviderError : PromoCode {

        override fun backendCode() = 2051

        /**
         * Provider error code from the most recent payment match, or an empty string when the
         * payload or its field was null.
         */
        var errorCode: String = ""

        var declineCode: String = ""
    }

    data object PaymentSecurityError : PromoCode {

        override fun backendCode() = 2052
    }

    data object PaymentCaptchaError : PromoCode {

        override fun backendCode() = 2053
    }

    /**
     * Namespace object that does not implement ServerError itself; only its nested objects, with
     * codes 48, 5 and 8, are errors.
     */
    data object CreateAccount {
        data object CheckEmail : ServerError {

            override fun backendCode() = 48

            /**
             * Holds the payload's didYouMean value from the most recent code-48 match; it is reset
             * to empty when the payload has none, so an earlier value does not carry over.
             */
            var didYouMean: String = ""
        }

        data object EmailAlreadyInUse : ServerError {

            override fun backendCode() = 5
        }

        data object VerificationCodeNotValid : ServerError {

            override fun backendCode() = 8
        }
    }

    /**
     * Namespace only; its VerificationCodeNotValid uses code 14, distinct from
     * CreateAccount.VerificationCodeNotValid with code 8, so the two share a simple name without
     * clashing in the lookup.
     */
    data object ForgotPassword {
        data object VerificationCodeNotValid : ServerError {

            override fun backendCode() = 14
        }
    }

    companion object {

        /**
         * Maps one failed response to an error; the payload may be null, in which case every field
         * set from it gets its default. Any backend code not matched below ends as Unknown,
         * whatever the HTTP status.
         */
        fun fromServerStatus(
            backendStatusCode: Int,
            httpStatusCode: Int,
            payloadErrorResponse: PayloadErrorResponse?,
        ): ServerError {
            // firstOrNull returns the first entry whose code equals the input; the codes in
            // entries are all distinct, so at most one can match.
            val error = PromoCode.entries.firstOrNull {
                it.backendCode() == backendStatusCode
            }
            if (error != null) {
                return error
            }

            // Each check below compares against the object's own backendCode, so a code changed in
            // its declaration is picked up by the lookup as well.
            if (backendStatusCode == AuthenticationFailed.backendCode()) {
                return AuthenticationFailed
            }

            if (backendStatusCode == GoogleSSOError.backendCode()) {
                return GoogleSSOError
            }

            if (backendStatusCode == AppleSSOError.backendCode()) {
                return AppleSSOError
            }

            if (backendStatusCode == FacebookSSOError.backendCode()) {
                return FacebookSSOError
            }

            if (backendStatusCode == AccountTemporaryBlocked.backendCode()) {
                // Prefers the payload's remainingSeconds; if the payload or that field is null, it
                // falls back to a fixed default. For example, a code-62 response with no payload
                // sets remainingSeconds to 900 before returning.
                AccountTemporaryBlocked.remainingSeconds =
                    if (payloadErrorResponse != null && payloadErrorResponse.remainingSeconds != null) {
                        payloadErrorResponse.remainingSeconds
                    } else {
                        15 * 60L
                        // 15min, 15*60sec = 900s
                    }
                return AccountTemporaryBlocked
            }

            if (backendStatusCode == ForgotPassword.VerificationCodeNotValid.backendCode()) {
                return ForgotPassword.VerificationCodeNotValid
            }

            if (backendStatusCode == CreateAccount.CheckEmail.backendCode()) {
                return CreateAccount.CheckEmail.also {
                    // Runs on every code-48 match, so a missing value clears the one stored by an
                    // earlier call instead of leaving it in place.
                    it.didYouMean = payloadErrorResponse?.didYouMean ?: ""
                }
            }

            if (backendStatusCode == CreateAccount.EmailAlreadyInUse.backendCode()) {
                return CreateAccount.EmailAlreadyInUse
            }

            if (backendStatusCode == CreateAccount.VerificationCodeNotValid.backendCode()) {
                return CreateAccount.VerificationCodeNotValid
            }

            if (backendStatusCode == AccountNeedVerification.backendCode()) {
                return AccountNeedVerification
            }

            // Four payment codes collapse into one returned object; the separate
            // PaymentMethodNotFound, PaymentSecurityError and PaymentCaptchaError objects are
            // never returned by this function.
            if (backendStatusCode == PaymentMethodNotFound.backendCode()
                || backendStatusCode == PaymentProviderError.backendCode()
                || backendStatusCode == PaymentSecurityError.backendCode()
                || backendStatusCode == PaymentCaptchaError.backendCode()
            ) {
                // Both fields are overwritten on each match, with empty strings when the payload
                // or its field is null, so provider codes from an earlier response are cleared.
                return PaymentProviderError.also {
                    it.errorCode = payloadErrorResponse?.providerErrorCode ?: ""
                    it.declineCode = payloadErrorResponse?.providerDeclineCode ?: ""
                }
            }

            if (backendStatusCode == InvalidVerificationCode.backendCode()) {
                return InvalidVerificationCode
            }

            if (backendStatusCode == NotEligibleToSendVerificationSms.backendCode()) {
                return NotEligibleToSendVerificationSms
            }

            if (backendStatusCode == NumberIsNoLongerAvailable.backendCode()) {
                return NumberIsNoLongerAvailable
            }

            if (backendStatusCode == NotEligibleToSendSmsForSubscribedNumber.backendCode()) {
                return NotEligibleToSendSmsForSubscribedNumber
            }

            if (backendStatusCode == NotEligibleToSendSmsForDidNumber.backendCode()) {
                return NotEligibleToSendSmsForDidNumber
            }

            if (backendStatusCode == NotEligibleToSendSmsForAlreadyVerified.backendCode()) {
                return NotEligibleToSendSmsForAlreadyVerified
            }

            if (backendStatusCode == NumberUnderMaintenance.backendCode()) {
                return NumberUnderMaintenance
            }

            // Reached only here, because PaymentMethodAlreadyInUse is not in PromoCode.entries and
            // the first lookup skips it.
            if (backendStatusCode == PaymentMethodAlreadyInUse.backendCode()) {
                return PaymentMethodAlreadyInUse
            }

            if (backendStatusCode == MaxSmsLimitReached.backendCode()) {
                return MaxSmsLimitReached
            }

            if (backendStatusCode == NotPaidUser.backendCode()) {
                return NotPaidUser
            }

            if (backendStatusCode == CaptchaError.backendCode()) {
                return CaptchaError
            }

            // A backend code of -1 is paired with HTTP 429 to give TooManyRequest. For example,
            // (-1, 429) gives TooManyRequest, (-1, 500) gives Unknown, and (9999, 429) also gives
            // Unknown, because only -1 is checked against 429.
            return if (backendStatusCode == -1) {
                if (httpStatusCode == 429) {
                    TooManyRequest
                } else {
                    Unknown
                }
            } else {
                Unknown
            }
        }
    }
}

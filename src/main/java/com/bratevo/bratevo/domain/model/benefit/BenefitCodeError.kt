/*
 * Turns a numeric backend error code into the string resource of the message to show for a
 * rejected promo or referral code. The single entry point, fromCode, compares the input against
 * the backendCode() value of each ServerError.PromoCode entry it knows. Some backend codes share
 * one message, and any code with no branch yields null, so callers need their own fallback for
 * unmatched codes.
 */
package com.bratevo.bratevo.domain.model.benefit

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.error.ServerError

/**
 * An Android string resource id such as R.string.use_code_error_status_39, not the text itself, so
 * it has to be resolved through a Context or Resources before display.
 */
data class BenefitCodeError(
    val message: Int
){
    companion object {
        /**
         * Returns null rather than a generic message when the code is not listed, e.g. any value
         * other than the backendCode() results named below.
         */
        fun fromCode(errorCode: Int): BenefitCodeError? {
            // The branch values are backendCode() calls evaluated at run time, and a Kotlin when
            // takes the first matching branch, so if two entries ever returned the same number the
            // earlier mapping would win.
            return when (errorCode) {
                ServerError.PromoCode.CannotUseOwnReferralCode.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_39
                )
                ServerError.PromoCode.CircularReferralCodeUsed.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_41
                )
                ServerError.PromoCode.ReferralCodeUsingAfterSignupTimeout.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_42
                )
                ServerError.PromoCode.PromoCodeGeneralErrorMessage.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_56
                )
                // Not found and invalid referral codes get the same text; the trailing comma after
                // the second condition is legal Kotlin and adds no third case.
                ServerError.PromoCode.SubmittedReferralCodeNotFound.backendCode(),
                ServerError.PromoCode.InvalidReferralCode.backendCode(),
                -> BenefitCodeError(
                    R.string.use_code_error_status_47
                )
                // For example, passing ReferralCodeHasExpired.backendCode() skips every earlier
                // branch and returns BenefitCodeError(R.string.use_code_error_status_50).
                ServerError.PromoCode.ReferralCodeHasExpired.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_50
                )
                ServerError.PromoCode.UserAlreadyUsedReferralCode.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_37
                )
                ServerError.PromoCode.ReferralCodeHasBeenUsedAlready.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_51
                )
                ServerError.PromoCode.YouCanNotUseThisCodeOnYourBrowser.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_52
                )
                ServerError.PromoCode.RootedPhoneNotAllowed.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_55
                )
                ServerError.PromoCode.FirstPurchaseRewardError.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_1000
                )
                ServerError.PromoCode.FixPackageUsedInFlexPurchasing.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_1001
                )
                ServerError.PromoCode.ActivationCodeNotRequirePayment.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_1002
                )
                ServerError.PromoCode.FlexPackageUsedInFixPurchasing.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_1003
                )
                ServerError.PromoCode.PromoCodeNotValidOnThisDestination.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_1005
                )
                // Three distinct backend codes, two same-group usage cases and the maximum reward
                // amount being exceeded, all collapse into the status_1006 message, so the UI
                // cannot tell them apart from this value.
                ServerError.PromoCode.UserUsedPromoCodeInSameGroup.backendCode(),
                ServerError.PromoCode.UserUsedPromoCodeInSameGroupOneTimeCode.backendCode(),
                ServerError.PromoCode.ExceededMaximumRewardAmount.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_1006
                )
                ServerError.PromoCode.MissingRequiredCodes.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_1009
                )
                ServerError.PromoCode.CodeAlreadyRedeemed.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_1010
                )
                ServerError.PromoCode.UserAppVersionIsNotValidForCode.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_1011
                )
                ServerError.PromoCode.NumberCodeUsedInPlanAndCreditsPurchasing.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_1012
                )
                ServerError.PromoCode.ReferralCodeCanNotUseInNumberCheckout.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_1013
                )
                ServerError.PromoCode.PromoCodeNotValidOnThisCountry.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_1014
                )
                // Adding a new server code means adding a branch here; until then it falls through
                // to the null result below.
                ServerError.PromoCode.ValidOnlyForDataAndPlan.backendCode() -> BenefitCodeError(
                    R.string.use_code_error_status_1015
                )
                else -> null
            }
        }
    }
}

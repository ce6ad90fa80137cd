/*
 * UI state for account verification: loading and success flags, an optional error wrapper, and the
 * model for requesting a code.
 */
package com.bratevo.bratevo.presentation.verify_account

import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class VerifyAccountState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val errorWrapper: ErrorWrapper? = null,
    val requestVerificationCodeModel: RequestVerificationCodeModel = RequestVerificationCodeModel()
) {
    /**
     * isVerifyCode has no default, so each wrapper must set it.
     */
    data class ErrorWrapper(
        val errorModel: ErrorModel? = null,
        val isVerifyCode: Boolean,
    )
}

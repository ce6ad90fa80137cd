/*
 * Holds the loading flag, optional success response, error text and a nullable error status, which
 * defaults to -1, for a referral code submission.
 */
package com.bratevo.bratevo.presentation.forced_onboarding

import com.bratevo.bratevo.domain.model.SuccessResponse

data class SubmitReferralCodeState(
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = "",
    val errorStatus: Int? = -1
)

/*
 * UI state for an onboarding-status update: a loading flag, the success response once received,
 * and error text that defaults to empty.
 */
package com.bratevo.bratevo.presentation.forced_onboarding

import com.bratevo.bratevo.domain.model.SuccessResponse

data class UpdateOnboardingStatusState(
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = ""
)

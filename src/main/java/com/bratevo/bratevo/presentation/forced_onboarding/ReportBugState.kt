/*
 * Holds the loading flag, optional success response and error text for a bug report request.
 */
package com.bratevo.bratevo.presentation.forced_onboarding

import com.bratevo.bratevo.domain.model.SuccessResponse

data class ReportBugState(
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = ""
)

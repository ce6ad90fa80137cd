/*
 * Immutable get-help screen state: loading flag, optional success response and error text.
 */
package com.bratevo.bratevo.presentation.support

import com.bratevo.bratevo.domain.model.SuccessResponse

data class GetHelpState(
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = ""
)

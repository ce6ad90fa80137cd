/*
 * Immutable share-feedback screen state: loading flag, optional success response and error text.
 */
package com.bratevo.bratevo.presentation.support

import com.bratevo.bratevo.domain.model.SuccessResponse

data class ShareFeedbackState (
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = ""
)

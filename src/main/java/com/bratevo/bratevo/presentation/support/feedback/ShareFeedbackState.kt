/*
 * Holds the loading, success and error flags for sharing feedback; each defaults to idle with no
 * error.
 */
package com.bratevo.bratevo.presentation.support.feedback

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class ShareFeedbackState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val errorModel: ErrorModel? = null
)

/*
 * Immutable state for a user post request: loading flag, success response and error message.
 */
package com.bratevo.bratevo.presentation.profile

import com.bratevo.bratevo.domain.model.SuccessResponse

data class PostUserState(
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = ""
)

/*
 * Holds the loading, success and error flags for the get-help flow; each defaults to idle with no
 * error.
 */
package com.bratevo.bratevo.presentation.support.get_help

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class GetHelpState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val errorModel: ErrorModel? = null
)

/*
 * Immutable snapshot of the save screen: a loading flag, a success flag and an optional error.
 */
package com.bratevo.bratevo.presentation.missing_information

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class MissingInformationUI2State (
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val errorModel: ErrorModel? = null
)

/*
 * Immutable snapshot of the add-funds screen: a loading flag and an optional error or result.
 */
package com.bratevo.bratevo.presentation.add_funds

import com.bratevo.bratevo.domain.model.AddFundsModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class AddFundsUI2State(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val successModel: AddFundsModel? = null
)

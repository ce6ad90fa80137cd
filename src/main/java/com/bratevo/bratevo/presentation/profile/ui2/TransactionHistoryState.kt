/*
 * Immutable UI state for transaction history, with a loading flag, an optional loaded model and an
 * optional error, all empty by default.
 */
package com.bratevo.bratevo.presentation.profile.ui2

import com.bratevo.bratevo.domain.model.TransactionHistoryDataModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class TransactionHistoryState(
    val isLoading: Boolean = false,
    val transactionHistoryModel: TransactionHistoryDataModel? = null,
    val errorModel: ErrorModel? = null,
)

/*
 * Holds one immutable snapshot of the user credits screen: loading flag, credit history, balance,
 * error, pending event and auto top-up state.
 */
package com.bratevo.bratevo.presentation.profile.ui2.user_credits

import com.bratevo.bratevo.domain.model.AutoTopUpState
import com.bratevo.bratevo.domain.model.CreditHistoryDataModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ErrorModel

/**
 * With all defaults, it is a not-loading state with empty history, zero balance and no error,
 * event or auto top-up state.
 */
data class UserCreditsUiState(
    val isLoading: Boolean = false,
    val model: CreditHistoryDataModel = CreditHistoryDataModel(emptyList()),
    val userBalance: Dollar = Dollar(0),
    val errorModel: ErrorModel? = null,
    val event: UserCreditsEvent? = null,
    val autoTopUpState: AutoTopUpState? = null
)

/*
 * Immutable snapshot of the loading flag, optional error, user numbers and bottom-sheet
 * visibility; default arguments give an idle state with the sheet hidden.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class UserNumbersModelState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val userNumbers: List<UserNumbersModel>? = null,
    val isUserNumbersBottomSheetVisible: Boolean = false
)

/*
 * Immutable snapshot of a call-rate request: loading flag, result, error message and status.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import com.bratevo.bratevo.domain.model.CallRateModel

data class CallRateState(
    val isLoading: Boolean = false,
    val callRateResponse : CallRateModel? = null,
    val error: String = "",
    val errorStatus: Int? = -1
)

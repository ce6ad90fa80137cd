/*
 * Holds screen state for v3 call rates: a loading flag, an optional error, current and cached rate
 * sets, maxMinute and r2rRate.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.domain.model.CallRateV3Model
import com.bratevo.bratevo.domain.model.CallRatesV3Model
import com.bratevo.bratevo.domain.model.error.ErrorModel

/**
 * Every field defaults to false or null, so a no-argument instance is a not-loading state with no
 * data.
 */
data class CallRatesV3ModelState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val callRateModelV3Model: CallRatesV3Model? = null,
    val cachedCallRateModelV3Model: CallRatesV3Model? = null,
    val maxMinute: Int? = null,
    val r2rRate: CallRateV3Model? = null
)

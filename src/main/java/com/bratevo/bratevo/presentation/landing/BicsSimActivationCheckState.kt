/*
 * UI state for the SIM activation check; errorStatus starts at -1 and may also be null.
 */
package com.bratevo.bratevo.presentation.landing

import com.bratevo.bratevo.domain.model.BicsSimActivationCheckResponse

data class BicsSimActivationCheckState(
    val isLoading: Boolean = false,
    val bicsSimActivationCheckResponse: BicsSimActivationCheckResponse? = null,
    val error: String = "",
    val errorStatus: Int? = -1
)

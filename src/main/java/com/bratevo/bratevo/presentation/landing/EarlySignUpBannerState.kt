/*
 * UI state for loading the early sign-up banner; errorStatus starts at -1 and may also be null.
 */
package com.bratevo.bratevo.presentation.landing

import com.bratevo.bratevo.domain.model.GetEarlySignUpBannerResponse

data class EarlySignUpBannerState(
    val isLoading: Boolean = false,
    val getEarlySignUpBannerResponse: GetEarlySignUpBannerResponse? = null,
    val error: String = "",
    val errorStatus: Int? = -1
)

/*
 * Tracks an onboarding-status request; error is a non-null String that defaults to empty, unlike
 * the nullable response.
 */
package com.bratevo.bratevo.presentation.sign_in

import com.bratevo.bratevo.domain.model.GetOnboardingResponse

data class GetOnboardingStatusState(
    val isLoading : Boolean = false,
    val getOnboardingResponse: GetOnboardingResponse? = null,
    val error : String = ""
)

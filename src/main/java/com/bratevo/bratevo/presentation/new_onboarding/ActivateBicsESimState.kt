/*
 * Holds the UI state of an eSIM activation request: loading flag, response, error text and status
 * code.
 */
package com.bratevo.bratevo.presentation.new_onboarding

import com.bratevo.bratevo.domain.model.ActivateBicsESimResponse

data class ActivateBicsESimState(
    val isLoading: Boolean = false,
    val activateBicsESimResponse: ActivateBicsESimResponse? = null,
    val error: String = "",
    val errorStatus: Int? = -1,
)

/*
 * Immutable eSIM assignment state; defaults mean not loading, no response, and error status -1.
 */
package com.bratevo.bratevo.presentation.new_onboarding

import com.bratevo.bratevo.domain.model.AssignESimModel

data class AssignESimState(
    val isLoading: Boolean = false,
    val assignESimResponse: AssignESimModel? = null,
    val error: String = "",
    val errorStatus: Int? = -1
)

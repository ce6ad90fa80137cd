/*
 * Immutable snapshot of the plan detail screen: loading flag, error, display model and one pending
 * event.
 */
package com.bratevo.bratevo.presentation.profile.plans.detail

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class PlanDetailUiState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val uiModel: PlanDetailUIModel? = null,
    val event: PlanDetailEvent? = null
)

/*
 * Screen state held by DataPlanViewModel, where event stays set until clearEvent resets it.
 */
package com.bratevo.bratevo.presentation.data_plan

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class DataPlanState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val event: DataPlanEvent? = null
)

/*
 * User actions on the data plan screen, each mapped to one DataPlanEvent.
 */
package com.bratevo.bratevo.presentation.data_plan

sealed interface DataPlanIntent {
    data object OnAddCreditClick : DataPlanIntent
    data object OnCloseClick : DataPlanIntent
    data object OnGetPlanClick : DataPlanIntent
}

/*
 * One-shot navigation requests that DataPlanViewModel stores in DataPlanState for the screen.
 */
package com.bratevo.bratevo.presentation.data_plan

sealed interface DataPlanEvent {
    data object NavigateUp : DataPlanEvent
    data object OpenAddFunds : DataPlanEvent
    data object OpenDestinations : DataPlanEvent
}

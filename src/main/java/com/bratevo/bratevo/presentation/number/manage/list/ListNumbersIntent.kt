/*
 * User actions and lifecycle signals that ListNumbersScreen sends to ListNumbersViewModel through
 * onIntent, one intent per callback.
 */
package com.bratevo.bratevo.presentation.number.manage.list

sealed interface ListNumbersIntent {
    data class OnTabChanged(val index: Int): ListNumbersIntent
    /**
     * Sent on first composition and again from the error view's retry button.
     */
    data object Init: ListNumbersIntent
    data class OnItemClick(val subscriptionId: String): ListNumbersIntent
    data object OnGetANumberClick: ListNumbersIntent
    data object OnCloseClick: ListNumbersIntent
    data object OnLimitDetailsClick: ListNumbersIntent
    data object OnLimitDetailsDialogDismiss: ListNumbersIntent
}

/*
 * One-shot navigation requests that ListNumbersScreen consumes from the ui state and turns into
 * NavController calls.
 */
package com.bratevo.bratevo.presentation.number.manage.list

sealed interface ListNumbersEvent {
    data class PurchasedNumberDetail(val subscriptionId: String): ListNumbersEvent
    data object NavigateUp: ListNumbersEvent
    data object DestinationsNumber: ListNumbersEvent
}

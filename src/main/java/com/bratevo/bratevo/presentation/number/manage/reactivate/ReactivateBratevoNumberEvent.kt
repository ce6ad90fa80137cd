/*
 * Declares the only one-off event: returning to a subscription's detail screen by its id.
 */
package com.bratevo.bratevo.presentation.number.manage.reactivate

sealed interface ReactivateBratevoNumberEvent {
    data class NavigateBackToDetail(val subscriptionId: String) : ReactivateBratevoNumberEvent
}

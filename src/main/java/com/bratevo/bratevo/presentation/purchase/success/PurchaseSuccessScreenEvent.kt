/*
 * Sealed set of screen events whose only case asks for refer-a-friend navigation.
 */
package com.bratevo.bratevo.presentation.purchase.success

sealed interface PurchaseSuccessScreenEvent {
    data object NavigateToReferAFriend : PurchaseSuccessScreenEvent
}

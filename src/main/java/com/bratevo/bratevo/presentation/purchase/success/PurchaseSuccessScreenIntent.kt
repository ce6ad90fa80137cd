package com.bratevo.bratevo.presentation.purchase.success

/**
 * Sealed set of user intents whose only case reports a refer-a-friend click.
 */
sealed interface PurchaseSuccessScreenIntent {
    data object OnReferAFriendClick : PurchaseSuccessScreenIntent
}

/*
 * Holds at most one pending purchase success screen event; null means none.
 */
package com.bratevo.bratevo.presentation.purchase.success

data class PurchaseSuccessScreenState(
    val event: PurchaseSuccessScreenEvent? = null
)

/*
 * Starts a quick top-up by turning off the quick top-up clickable flag and hiding the
 * top-up-needed dialog, then opening the purchase summary.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.presentation.Screens

internal suspend fun quickTopUpToPurchaseSummary(
    isQuickTopClickable: MutableState<Boolean>,
    navController: NavController,
    amount: Dollar,
    showTopUpNeededDialog: MutableState<Boolean>
) {
    // Both flags are cleared before navigating, so they are already false when the summary screen
    // opens.
    isQuickTopClickable.value = false
    showTopUpNeededDialog.value = false
    // The summary is tagged with the QuickTopUp source and carries the amount as a Credit payment.
    navController.navigate(
        Screens.PurchaseSummary(
            PurchaseSummarySource.QuickTopUp,
            PaymentType.Credit(amount)
        )
    )
}

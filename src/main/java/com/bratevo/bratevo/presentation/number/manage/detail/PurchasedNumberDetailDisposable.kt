/*
 * Compose disposable-effect result that, when the effect is disposed, tells the payment flow view
 * model to apply its changes immediately.
 */
package com.bratevo.bratevo.presentation.number.manage.detail

import androidx.compose.runtime.DisposableEffectResult
import com.bratevo.bratevo.presentation.payment.PaymentFlowIntent
import com.bratevo.bratevo.presentation.payment.PaymentFlowViewModel

class PurchasedNumberDetailDisposable(
    private val paymentFlowViewModel: PaymentFlowViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        paymentFlowViewModel.onIntent(PaymentFlowIntent.SetUpdateChangesImmediately(true))
    }
}

/*
 * Handles a purchase submit. It clears the payment error flag, navigates to the success screen
 * with the total placed in its route, and resets the view model's checkout state.
 */
package com.bratevo.bratevo.presentation.purchase_summary

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PurchaseSubmitAction(
    private val showPaymentError: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: PurchaseSummaryViewModel,
    private val navController: NavController,
    private val totalWithFee: MutableState<String>) : () -> Unit {
    override fun invoke() {
        showPaymentError.value = false
        coroutineScope.launch {
            // The {amount} placeholder is filled with the total text read when the coroutine runs.
            // For example, "12.50" yields a route containing 12.50.
            navController.navigate(
                Screen.PurchaseSuccessScreen.route
                    .replace("{amount}", totalWithFee.value.toString())
            )
        }
        // Reset state immediately after success
        viewModel.resetCheckoutState()
    }
}

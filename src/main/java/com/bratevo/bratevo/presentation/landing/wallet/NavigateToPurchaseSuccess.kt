/*
 * Resets the payment error flag and the view model's Stripe payment intent and checkout states,
 * then opens the purchase success screen.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.landing.LandingViewModel

 suspend fun navigateToPurchaseSuccess(
    showPaymentError: MutableState<Boolean>,
    viewModel: LandingViewModel,
    navController: NavController,
    clickedQuickFund: MutableState<String>
) {
    showPaymentError.value = false
    viewModel.resetStripePaymentIntentState()
    viewModel.resetCheckoutState()
    // The chosen amount string replaces the {amount} placeholder as is, e.g. "25" fills the route
    // with 25.
    navController.navigate(Screen.PurchaseSuccessScreen.route.replace("{amount}", clickedQuickFund.value))
}

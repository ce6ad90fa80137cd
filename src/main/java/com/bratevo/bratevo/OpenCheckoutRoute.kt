package com.bratevo.bratevo

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.bratevo.bratevo.common.CheckoutRouteProcess
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.presentation.Screens

/**
 * Navigates to the PurchaseSummary screen when a checkout deeplink is pending.
 *
 * The checkout route carries a payment type and a benefit code name.
 * Navigation is skipped while the process is still loading or when
 * paymentType is null.
 */
internal suspend fun openCheckoutRoute(
    activity: MainActivity,
    navController: NavHostController,
    checkoutRouteState: State<CheckoutRouteProcess>
) {
    val checkoutRoute = checkoutRouteState.value

    // A route that has finished loading but has no paymentType is neither consumed nor navigated
    // to.
    if (!checkoutRoute.isLoading && checkoutRoute.paymentType != null) {
        // Consumed before navigating, so the checkout route is already cleared when the screen
        // opens.
        activity.activityViewModel.deeplinkManager.consumeCheckoutRoute()
        navController.navigate(
            Screens.PurchaseSummary(
                source = PurchaseSummarySource.General,
                paymentType = checkoutRoute.paymentType,
                benefitCodeToBeApplied = checkoutRoute.benefitCodeName
            )
        ) {
            // If PurchaseSummary is already on top of the back stack, it is reused instead of
            // stacking a second copy.
            launchSingleTop = true
        }
    }
}

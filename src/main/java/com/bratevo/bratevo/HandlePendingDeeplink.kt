package com.bratevo.bratevo

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.bratevo.bratevo.common.DeeplinkRoute
import com.bratevo.bratevo.presentation.common.PermissionState

/**
 * Routes a pending deeplink once every readiness gate has passed.
 *
 * A deeplink is processed only when:
 * - NavHost is ready
 * - The domain config has been checked
 * - For logged-in users: bottom tab is ready AND location permission has been requested
 * - For logged-out users: non-login screen is ready AND notification permission has been requested
 */
internal suspend fun handlePendingDeeplink(
    activity: MainActivity,
    navController: NavHostController,
    pendingDeeplinkState: State<DeeplinkRoute?>,
    isNavHostReadyState: State<Boolean>,
    isBottomTabReadyState: State<Boolean>,
    locationPermissionState: State<PermissionState?>,
    isNonLoginReadyState: State<Boolean>,
    notificationPermissionState: State<PermissionState?>
) {
    // Every early return below leaves the pending deeplink in place; it is consumed only through
    // onConsumed.
    if (pendingDeeplinkState.value == null) return

    if (!isNavHostReadyState.value) return

    val domainModel = activity.activityViewModel.domainProvider.domainFlow.value
    // A null isChecked counts as not checked.
    if (domainModel.isChecked != true) return

    if (activity.activityViewModel.isUserLoggedIn()) {
        if (!isBottomTabReadyState.value) return
        // Only NOT_REQUESTED blocks here; a null or any other permission state lets the deeplink
        // through.
        if (locationPermissionState.value == PermissionState.NOT_REQUESTED) return
    } else {
        if (!isNonLoginReadyState.value) return
        // Logged-out users wait on the notification request instead of the location request.
        if (notificationPermissionState.value == PermissionState.NOT_REQUESTED) return
    }

    // Login state is read again here rather than reused from the branch above.
    activity.activityViewModel.deeplinkManager.processDeeplink(
        deepLinkRoute = pendingDeeplinkState.value!!,
        navController = navController,
        isUserLogin = activity.activityViewModel.isUserLoggedIn(),
        onDeeplinkConsumed = { activity.activityViewModel.deeplinkManager.consumeDeeplink() },
        onGetHelpCalled = { activity.activityViewModel.openIntercom() },
        onSendImpactClickId = { clickId ->
            activity.landingViewModel.sendImpactClickIdForUser(clickId)
        }
    )
}

package com.bratevo.bratevo

import androidx.compose.runtime.State
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsIntent

/**
 * Applies a pending call-process deeplink by emitting an
 * OnCallDeeplink intent on the calls V3 ViewModel.
 *
 * Waits until NavHost is ready and a non-empty route process is available.
 */
internal suspend fun applyCallRouteDeeplink(
    activity: MainActivity,
    isNavHostReadyState: State<Boolean>,
    routeProcessState: State<String>
) {
    if (!isNavHostReadyState.value) return
    val routeProcess = routeProcessState.value
    // An empty string means no call route is pending.
    if (routeProcess.isEmpty()) return

    // The view model clears the route when its rates loading starts (startCallRatesLoading), so
    // the route is emitted once.
    activity.callsV3ViewModel.onIntent(CallsIntent.Common.OnCallDeeplink(routeProcess))
}

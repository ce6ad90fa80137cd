package com.bratevo.bratevo.presentation.landing.calls_v3

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Only marks the rates as loading; deeplink callers first reset the call route process, so the
 * pending route is not sent again.
 */
fun CallsV3ViewModel.startCallRatesLoading(isDeeplink: Boolean) {
    if (isDeeplink) deeplinkManager.resetCallRouteProcess()
    (uiState as MutableStateFlow<CallsTabState>).update {
        it.copy(
            callRatesV3ModelState = it.callRatesV3ModelState.copy(
                isLoading = true,
            )
        )
    }
}

package com.bratevo.bratevo.presentation.landing.calls

import com.bratevo.bratevo.presentation.calling.CallsViewModel

// Reloads the user's usage data
private class UserBicsUsageRefreshAction(
    private val viewModel: CallsViewModel,
) {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        // Refresh usage data to get the current balance
        viewModel.getUserBicsUsage()
    }
}

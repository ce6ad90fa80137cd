/*
 * Suspends while the view model runs getUserBicsUsage, adding no logic of its own.
 */
package com.bratevo.bratevo.presentation.landing.calls

import com.bratevo.bratevo.presentation.calling.CallsViewModel

internal suspend fun fetchUserBicsUsage(
    viewModel: CallsViewModel
) {
    viewModel.getUserBicsUsage()
}

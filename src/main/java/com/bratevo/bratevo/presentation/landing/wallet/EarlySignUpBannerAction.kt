/*
 * Wraps the view model's early sign-up banner fetch as a suspending callable, so callers must
 * invoke it from a coroutine.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import com.bratevo.bratevo.presentation.landing.LandingViewModel

class EarlySignUpBannerAction(private val viewModel: LandingViewModel)  {

    suspend operator fun invoke() {
        viewModel.getEarlySignUpBanner()
    }
}

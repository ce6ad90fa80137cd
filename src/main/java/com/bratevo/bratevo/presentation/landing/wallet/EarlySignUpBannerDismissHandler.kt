/*
 * Acts as the callback for the early sign-up banner's dismiss action by writing two caller-owned
 * Compose states.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.runtime.MutableState
import com.bratevo.bratevo.domain.tracker.BratevoEventNames

internal class EarlySignUpBannerDismissHandler(
    private val isEarlySignUpBannerClosed: MutableState<Boolean>,
    private val sendAnalyticEventDelegate: MutableState<BratevoEventNames>,
) : (Boolean) -> Unit {
    override fun invoke(isClosed: Boolean) {
        // The dismiss event is always set, whether isClosed is true or false.
        sendAnalyticEventDelegate.value = BratevoEventNames.WALLET_LANDING_SIGN_UP_BAN_DISMISS_CLICK
        isEarlySignUpBannerClosed.value = isClosed
    }
}

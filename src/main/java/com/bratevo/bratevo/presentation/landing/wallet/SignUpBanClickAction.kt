/*
 * Only records the sign-up banner click event name in shared state; it neither navigates nor
 * launches a coroutine.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.runtime.MutableState

import com.bratevo.bratevo.domain.tracker.BratevoEventNames

class SignUpBanClickAction(private val sendAnalyticEvent: MutableState<BratevoEventNames?>) : () -> Unit {

    override fun invoke() {
        sendAnalyticEvent.value = BratevoEventNames.WALLET_LANDING_SIGN_UP_BAN_CLICK

    }
}

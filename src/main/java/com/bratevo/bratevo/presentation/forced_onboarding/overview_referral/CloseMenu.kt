/*
 * Collapses a menu through a callback object that sets the shared expanded state to false.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.compose.runtime.MutableState

class CloseMenu( private val expanded: MutableState<Boolean> ): () -> Unit {
    override fun invoke() {
        expanded.value = false
    }

}

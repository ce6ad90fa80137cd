/*
 * Click handler that flips the shared expanded state, opening a closed menu or closing an open
 * one.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.compose.runtime.MutableState

class ToggleMenuClick(private val expanded: MutableState<Boolean>): ()->Unit  {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}

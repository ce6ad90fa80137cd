/*
 * Callable that collapses whatever reads the shared expanded flag by setting that MutableState to
 * false.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.compose.runtime.MutableState

private class CollapseMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

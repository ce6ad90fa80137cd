/*
 * No-argument callback that closes a menu by writing false into the shared expanded state.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import androidx.compose.runtime.MutableState

class DismissMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

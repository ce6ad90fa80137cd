/*
 * A no-argument callback that flips the shared state to true, so composables reading it recompose.
 */
package com.bratevo.bratevo.presentation

import androidx.compose.runtime.MutableState

internal class NoInternetViewSheetOpener(
    private val isTroubleShootingBottomSheetOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isTroubleShootingBottomSheetOpen.value = true
    }
}

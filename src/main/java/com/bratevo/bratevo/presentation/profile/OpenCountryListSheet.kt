/*
 * Callable that sets the shared country-list sheet flag to true and never resets it to false.
 */
package com.bratevo.bratevo.presentation.profile

import androidx.compose.runtime.MutableState

private class OpenCountryListSheet(
    private val isBottomCountryListSheetOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { isBottomCountryListSheetOpen.value = true }
}

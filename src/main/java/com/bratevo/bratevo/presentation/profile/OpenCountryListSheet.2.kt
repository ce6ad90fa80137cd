package com.bratevo.bratevo.presentation.profile

import androidx.compose.runtime.MutableState

class OpenCountryListSheet(private val isBottomCountryListSheetOpen: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        // Only ever sets true, so repeated taps leave the sheet open.
        isBottomCountryListSheetOpen.value = true
    }
}

package com.bratevo.bratevo.presentation.landing.calls_v3

/**
 * The interface is sealed, so a when over these four callers needs no else branch.
 */
sealed interface UserNumbersBottomSheetCaller {
    data object Landing : UserNumbersBottomSheetCaller
    data object NewMessage : UserNumbersBottomSheetCaller
    data object MessageDetails : UserNumbersBottomSheetCaller
    data object ContactInfo : UserNumbersBottomSheetCaller
}

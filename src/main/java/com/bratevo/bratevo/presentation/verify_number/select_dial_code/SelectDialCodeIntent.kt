/*
 * User actions passed to SelectDialCodeViewModel.onIntent, each mapped to the matching
 * SelectDialCodeEvent.
 */
package com.bratevo.bratevo.presentation.verify_number.select_dial_code

sealed interface SelectDialCodeIntent {
    data class OnSelectClick(
        val countryCode: String,
        val dialCode: String,
    ) : SelectDialCodeIntent

    data object OnNavigateUp : SelectDialCodeIntent
}

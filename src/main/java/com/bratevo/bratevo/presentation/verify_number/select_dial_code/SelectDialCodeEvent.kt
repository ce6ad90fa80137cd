/*
 * One-shot outcomes that the view model puts into state for the screen to act on and then clear.
 */
package com.bratevo.bratevo.presentation.verify_number.select_dial_code

sealed interface SelectDialCodeEvent {
    data class Selected(
        val countryCode: String,
        val dialCode: String,
    ) : SelectDialCodeEvent

    data object NavigateUp : SelectDialCodeEvent
}

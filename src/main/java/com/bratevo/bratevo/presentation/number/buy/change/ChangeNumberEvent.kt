/*
 * Events the change-number state can carry: leaving the screen, or passing back the newly assigned
 * phone number.
 */
package com.bratevo.bratevo.presentation.number.buy.change

import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber

sealed interface ChangeNumberEvent {
    data object NavigateUp : ChangeNumberEvent

    data class NewNumberAssigned(val newNumber: PhoneNumber) : ChangeNumberEvent
}

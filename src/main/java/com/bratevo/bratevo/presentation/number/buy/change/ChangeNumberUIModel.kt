/*
 * Groups two data holders, each pairing a PhoneNumber with a selection flag.
 */
package com.bratevo.bratevo.presentation.number.buy.change

import com.google.i18n.phonenumbers.Phonenumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType

object ChangeNumberUIModel {
    /**
     * Defaults to an empty, Other-typed number that starts selected.
     */
    data class AssignedNumber(
        val phoneNumber: PhoneNumber = PhoneNumber(
            "",
            Phonenumber.PhoneNumber(),
            PhoneNumberType.Other
        ),
        val isSelected: Boolean = true,
    )

    /**
     * Has no defaults, so callers must pass both fields.
     */
    data class ListItem(
        val isSelected: Boolean,
        val phoneNumber: PhoneNumber
    )
}

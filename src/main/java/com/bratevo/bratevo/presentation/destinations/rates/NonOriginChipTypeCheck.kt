/*
 * Provides the slot for a chip's trailing icon, picked by the number's type.
 */
package com.bratevo.bratevo.presentation.destinations.rates

import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType

@Composable
internal fun NonOriginChipTypeCheck(
    option: PhoneNumber?,
) {
    // A null option has no type to branch on, so nothing is emitted.
    if (option == null) {
        return
    }

    // No trailing icon is drawn for any number type
    when (option.type) {
        PhoneNumberType.Other,
        PhoneNumberType.Bratevo,
        PhoneNumberType.Verified,
            -> {}
    }
}

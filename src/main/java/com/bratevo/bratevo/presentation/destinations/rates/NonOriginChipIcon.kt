/*
 * Draws a number chip's leading icon: the flag for the option's country code, or an eye-off icon
 * for a null option.
 */
package com.bratevo.bratevo.presentation.destinations.rates

import androidx.compose.runtime.Composable
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.theme.Design

@Composable
internal fun NonOriginChipIcon(
    option: PhoneNumber?,
    isSelected: Boolean,
) {
    // A null option is the anonymous choice, and its icon turns to the negative colour only while
    // selected.
    if (option == null) {
        BratevoIcon(
            resource = R.drawable.eye_off_solid,
            tintColor = if (isSelected) Design.Colors.Icon.Negative else Design.Colors.Icon.Tertiary,
        )
    } else {
        FlagIcon(
            countryCode = option.countryCode,
        )
    }
}

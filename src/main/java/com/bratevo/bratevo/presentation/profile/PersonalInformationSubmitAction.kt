/*
 * Submit callback that sends the trimmed first and last names, plus a country code, to the view
 * model's postUser.
 */
package com.bratevo.bratevo.presentation.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.bratevo.bratevo.data.remote.dto.selling_price.RateData

private class PersonalInformationSubmitAction(
    private val viewModel: ProfileViewModel,
    private val firstNameTextState: MutableState<TextFieldValue>,
    private val lastNameTextState: MutableState<TextFieldValue>,
    private val userSelectedItem: MutableState<RateData>,
    private val countryCode: MutableState<String>,
    private val localCountry: MutableState<RateData>
) : () -> Unit {
    override fun invoke() {
        viewModel.postUser(
            firstNameTextState.value.text.trim(),
            lastNameTextState.value.text.trim(),
            if (userSelectedItem.value.country.isEmpty()) {
                // When the picked item has an empty country, the local country's code is sent only
                // if countryCode is non-empty, otherwise null. A picked country always takes
                // precedence.
                if (countryCode.value != "") localCountry.value.alpha2code else null
            } else userSelectedItem.value.alpha2code
        )
    }
}

package com.bratevo.bratevo.presentation.common

import android.content.Context
import javax.inject.Inject

/**
 * Manages country code operations.
 */
class CountryCodeManager @Inject constructor(
    private val context: Context,
    private val countryCodePicker: CountryCodePicker
) {
    /**
     * Gets the country code detected by the country code picker.
     *
     * @return The detected country code in upper case.
     */
    fun getCountryCodeFromDevice(): String {
        // Upper-casing gives callers one form, e.g. "de" becomes "DE", whatever case the picker
        // returns.
        return countryCodePicker
            .getDetectedCountry(context)
            .uppercase()
    }
}

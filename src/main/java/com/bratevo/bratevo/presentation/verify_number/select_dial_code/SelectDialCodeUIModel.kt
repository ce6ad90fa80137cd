/*
 * One row of the dial-code list carried in SelectDialCodeState.list.
 */
package com.bratevo.bratevo.presentation.verify_number.select_dial_code

data class SelectDialCodeUIModel(
    val countryCode: String,
    val dialCode: String,
    val countryName: String,
    val isCallingAllowed: Boolean,
)

/*
 * Holds the prices for one phone number (annual, annual-option monthly, monthly), its saving
 * percent as a String, and an enabled flag.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber

data class NumberDetailModel(
    val annualPrice: Dollar,
    val annualOptionMonthlyPrice: Dollar,
    val monthlyPrice: Dollar,
    val savingPercent: String,
    val phoneNumber: PhoneNumber,
    val isEnabled: Boolean,
)

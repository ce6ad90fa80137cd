/*
 * Builds the purchase details for a phone number: both rates become Dollar values with zero
 * defaults, the saving of the yearly plan is rounded to a whole percent, and the raw number is
 * parsed into a structured phone number.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.bratevo.bratevo.data.remote.response.NumberPurchaseDetailResponse
import com.bratevo.bratevo.domain.model.NumberDetailModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import java.math.BigDecimal
import java.math.RoundingMode

fun NumberPurchaseDetailResponse.toModel(baseCountryCode: String): NumberDetailModel {
    val yearlyRate = Dollar(payload?.yearlyRate ?: 0)
    val monthlyRate = Dollar(payload?.monthlyRate ?: 0)
    val phoneNumber = payload?.phoneNumber.orEmpty()

    // For a yearly rate of 120 and a monthly rate of 12, this is (12 - 10) / 12 * 100, about
    // 16.67.
    val saving = (monthlyRate - (yearlyRate / Dollar(12))) / monthlyRate * Dollar(100)
    // The value passes through Float and String into BigDecimal, so half-up rounding turns 16.67
    // into "17".
    val savingInt = BigDecimal(saving.toFloat().toString())
        .setScale(0, RoundingMode.HALF_UP)
        .toPlainString()

    // The "+" is prepended because parsing with no default region needs an international prefix;
    // any parse failure gives an empty PhoneNumber.
    val parsedNumber: Phonenumber.PhoneNumber = runCatching {
        PhoneNumberUtil.getInstance().parse("+$phoneNumber", null)
    }.getOrElse { Phonenumber.PhoneNumber() }

    // isEnabled looks at the raw string, not the parse result, so an unparsable but non-empty
    // number still counts as enabled.
    return NumberDetailModel(
        annualPrice = yearlyRate,
        annualOptionMonthlyPrice = yearlyRate / Dollar(12),
        monthlyPrice = monthlyRate,
        savingPercent = savingInt,
        phoneNumber = PhoneNumber(
            countryCode = baseCountryCode,
            number = parsedNumber,
            type = PhoneNumberType.Bratevo
        ),
        isEnabled = phoneNumber.isNotEmpty()
    )
}

/*
 * Wraps libphonenumber's shared PhoneNumberUtil to parse, format and compare phone numbers. The
 * formatting helpers turn errors into fallback values. The comparison helpers treat null or blank
 * input as no match. parseSmartly chooses between a leading-plus reading and a local reading in a
 * fallback region.
 */
package com.bratevo.bratevo.common

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/**
 * Parse errors are caught: for input "abc" with the default fallBack, the empty fallback is
 * skipped and "abc" itself is returned.
 */
fun parseAndFormatPhoneNumber(e164: String, defaultRegion: String? = null, fallBack: String = ""): String {
    return runCatching {
        formatPhoneNumber(PhoneNumberUtil.getInstance().parse(e164, defaultRegion))
    }.getOrElse { fallBack.ifEmpty { e164 } }
}

fun formatPhoneNumber(number: Phonenumber.PhoneNumber): String {
    return PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
}

@JvmName("formatPhoneNumberOf")
fun Phonenumber.PhoneNumber.formatPhoneNumber(): String = formatPhoneNumber(this)

fun Phonenumber.PhoneNumber.toE164(): String {
    return runCatching {
        // Returns an empty string instead of throwing when formatting fails.
        PhoneNumberUtil.getInstance().format(this, PhoneNumberUtil.PhoneNumberFormat.E164)
    }.getOrNull() ?: ""
}

fun String?.isSamePhoneNumber(number2: String?) : Boolean {
    val number1 = this
    if (number1.isNullOrBlank() || number2.isNullOrBlank()) return false
    // Only exact or national-significant-number matches count; weaker results such as
    // SHORT_NSN_MATCH return false.
    return PhoneNumberUtil.getInstance().isNumberMatch(number1, number2)
        .let { it == PhoneNumberUtil.MatchType.EXACT_MATCH || it == PhoneNumberUtil.MatchType.NSN_MATCH }
}

fun Phonenumber.PhoneNumber?.isSamePhoneNumber(number2: Phonenumber.PhoneNumber?) : Boolean {
    val number1 = this
    if (number1 == null || number2 == null) return false
    return PhoneNumberUtil.getInstance().isNumberMatch(number1, number2)
        .let { it == PhoneNumberUtil.MatchType.EXACT_MATCH || it == PhoneNumberUtil.MatchType.NSN_MATCH }
}

/**
 * Unlike the other helpers, this one lets NumberParseException escape, from the leading-plus path
 * or from the final fallback parse.
 */
@Throws(NumberParseException::class)
fun parseSmartly(number: String, fallbackRegion: String): Phonenumber.PhoneNumber {
    val phoneUtil = PhoneNumberUtil.getInstance()

    if (number.startsWith("+")) {
        return phoneUtil.parse(number, null)
    }

    // Strategy 1: Parse as if user typed a '+' (e.g. 1234567890 -> +1234567890)
    val implicitR = try {
        val withPlus = "+$number"
        val num = phoneUtil.parse(withPlus, null)
        if (phoneUtil.isValidNumber(num)) num else null
    } catch (e: NumberParseException) {
        null
    }

    // Strategy 2: Parse as local number in fallbackRegion (e.g. 2025550123 -> +12025550123)
    val localR = try {
        val num = phoneUtil.parse(number, fallbackRegion)
        if (phoneUtil.isValidNumber(num)) num else null
    } catch (e: NumberParseException) {
        null
    }

    // Selection Logic
    if (implicitR != null && localR != null) {
        // Both interpretations are valid: keep implicitR when both land in the same country,
        // otherwise prefer the local interpretation in fallbackRegion.
        if (implicitR.countryCode == localR.countryCode) {
             return implicitR
        } else {
             return localR
        }
    }

    // With only one valid reading, that reading wins; if neither is valid the number is parsed in
    // fallbackRegion again, which may throw or return a number that is not valid.
    return implicitR ?: localR ?: phoneUtil.parse(number, fallbackRegion)
}

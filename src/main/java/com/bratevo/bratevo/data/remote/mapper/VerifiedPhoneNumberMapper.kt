/*
 * Turns a verified-number response into a domain VerifiedPhoneNumber. toModel passes only the
 * first payload entry to toVerifiedPhoneNumber, which needs both a number and a region code,
 * parses them with libphonenumber and returns null if either is missing or the parse fails.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.data.remote.response.VerifiedPhoneNumberResponse
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import java.time.LocalDateTime

fun VerifiedPhoneNumberResponse.toModel(): VerifiedPhoneNumber? {
    // A null payload, null list or empty list yields null, and entries after the first are
    // ignored.
    val number = payload?.numbers?.firstOrNull() ?: return null
    return number.toVerifiedPhoneNumber()
}


fun VerifiedPhoneNumberResponse.Payload.Number.toVerifiedPhoneNumber(): VerifiedPhoneNumber? {
    // Null fields become empty strings so that one emptiness check below covers both missing and
    // empty values.
    val number =  number ?: ""
    val  alpha2Code = alpha2Code ?: ""

    if (number.isEmpty() || alpha2Code.isEmpty() ) {
        return null
    }
    val phoneNumberUtil = PhoneNumberUtil.getInstance()
    val phoneNumber = runCatching {
        // The leading plus makes the digits parse as an international number carrying its own
        // country prefix. runCatching turns a parse exception into null.
        phoneNumberUtil.parse("+$number", alpha2Code)
    }.getOrNull() ?: return null
    // A missing verification date becomes the current local time at mapping, so repeated mappings
    // of the same response can differ.
    return VerifiedPhoneNumber(
        phoneNumber = PhoneNumber(
            countryCode = alpha2Code,
            number = phoneNumber,
            type = PhoneNumberType.Verified
        ),
        verificationDate = verificationDate ?: LocalDateTime.now()
    )
}

package com.bratevo.bratevo.ui.component.share

import android.content.Context
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import java.util.Locale

fun buildNumberShareMessage(
    context: Context,
    locale: Locale,
    phoneNumber: PhoneNumber,
    shareLink: String,
): String {
    // Only Bratevo numbers name a country. The segment carries its own leading space, so an empty
    // segment leaves no stray space in the message.
    val countrySegment = when (phoneNumber.type) {
        PhoneNumberType.Bratevo ->
            " ${phoneNumber.countryCode.getCountryName(context, locale)}"
        // No else branch, so adding a PhoneNumberType breaks compilation here until it is handled.
        PhoneNumberType.Verified, PhoneNumberType.Other -> ""
    }
    return context.getString(
        R.string.number_share_message,
        countrySegment,
        phoneNumber.number.formatPhoneNumber(),
        shareLink,
    )
}

/*
 * Serializable phone number record; the libphonenumber value goes through PhoneNumberSerializer
 * because kotlinx.serialization cannot encode that library type on its own.
 */
package com.bratevo.bratevo.domain.model.phone_number

import com.google.i18n.phonenumbers.Phonenumber
import com.bratevo.bratevo.common.PhoneNumberSerializer

import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumber(
    val countryCode: String,
    @Serializable(with = PhoneNumberSerializer::class)
    val number: Phonenumber.PhoneNumber,
    val type: PhoneNumberType,
)

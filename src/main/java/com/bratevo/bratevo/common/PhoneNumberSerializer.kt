/*
 * Serializes libphonenumber PhoneNumber values as plain strings in E.164 form and parses them
 * back.
 */
package com.bratevo.bratevo.common

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PhoneNumberSerializer : KSerializer<Phonenumber.PhoneNumber> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PhoneNumber", PrimitiveKind.STRING)

    private val phoneUtil = PhoneNumberUtil.getInstance()

    override fun serialize(encoder: Encoder, value: Phonenumber.PhoneNumber) {
        encoder.encodeString(phoneUtil.format(value, PhoneNumberUtil.PhoneNumberFormat.E164))
    }

    override fun deserialize(decoder: Decoder): Phonenumber.PhoneNumber {
        val phoneString = decoder.decodeString()
        // No default region is given, so the decoded text must begin with '+', otherwise parse
        // throws NumberParseException; E.164 text written by serialize starts with '+'.
        return phoneUtil.parse(phoneString, null)
    }
}

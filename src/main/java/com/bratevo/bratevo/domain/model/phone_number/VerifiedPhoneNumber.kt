/*
 * Serializable record pairing a phone number with the time it was verified.
 */
package com.bratevo.bratevo.domain.model.phone_number

import com.bratevo.bratevo.domain.model.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * verificationDate has no default, so decoding fails when it is absent.
 */
@Serializable
data class VerifiedPhoneNumber(
    val phoneNumber: PhoneNumber,
    @Serializable(with = LocalDateTimeSerializer::class)
    val verificationDate: LocalDateTime
)

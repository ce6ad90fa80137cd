/*
 * Serializable phone number with its label; the formatted form starts empty and can be reassigned
 * later.
 */
package com.bratevo.bratevo.presentation.landing.calls

import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumber(
    val phoneNumber: String,
    val phoneLabel: String,
    var formattedPhoneNumber: String = "",
)

/*
 * Serializable email record pairing an address string with a free-text label string.
 */
package com.bratevo.bratevo.presentation.landing.calls

import kotlinx.serialization.Serializable

@Serializable
data class EmailAddress(
    val emailAddress: String,
    val emailLabel: String
)

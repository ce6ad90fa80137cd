/*
 * Serializable contact record pairing an id and name with phone numbers and email addresses.
 */
package com.bratevo.bratevo.presentation.landing.calls

import kotlinx.serialization.Serializable

/**
 * Both lists have defaults, so decoded input may omit them and they become empty.
 */
@Serializable
data class Contact(
    val id: String,
    val name: String,
    val phoneNumbers: List<PhoneNumber> = emptyList(),
    val emailAddresses: List<EmailAddress> = emptyList()
)

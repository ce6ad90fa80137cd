/*
 * Holds contacts for display together with loading and error flags, defaulting to empty, idle and
 * error-free.
 */
package com.bratevo.bratevo.presentation.calling

import com.bratevo.bratevo.presentation.landing.calls.Contact

data class ContactsState(
    val contactList: List<Contact> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)

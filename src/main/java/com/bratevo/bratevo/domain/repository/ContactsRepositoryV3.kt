/*
 * Exposes contacts as Flows, so collectors receive the list, or a single match typed Contact? that
 * can be null, and may get later updates. There is also a phone-number-keyed map of ContactInfo.
 */
package com.bratevo.bratevo.domain.repository

import com.bratevo.bratevo.presentation.calling.ContactInfo
import com.bratevo.bratevo.presentation.landing.calls.Contact
import kotlinx.coroutines.flow.Flow

interface ContactsRepositoryV3 {
    fun getAllContacts(): Flow<List<Contact>>

    fun getContactById(contactId: String): Flow<Contact?>

    fun getContactByPhoneNumber(searchNumber: String): Flow<Contact?>

    fun getContactByEmail(email: String): Flow<Contact?>

    // Helper to build a map for O(1) lookups by phone number
    fun buildPhoneNumberToContactInfoMap(): Flow<Map<String, ContactInfo>>
}

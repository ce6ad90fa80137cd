/*
 * Declares a suspending source of contact details, emitted as a Flow of Resource-wrapped Contact
 * lists.
 */
package com.bratevo.bratevo.domain.repository

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.presentation.landing.calls.Contact
import kotlinx.coroutines.flow.Flow

interface ContactsRepository {
    suspend fun fetchAllContactDetails(): Flow<Resource<List<Contact>>>
}

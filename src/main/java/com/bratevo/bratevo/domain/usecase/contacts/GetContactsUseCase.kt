/*
 * Exposes the repository's stream of all contact details as one invokable step, adding no logic,
 * so loading and error states come straight from the repository's Resource values.
 */
package com.bratevo.bratevo.domain.usecase.contacts

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.domain.repository.ContactsRepository
import com.bratevo.bratevo.presentation.landing.calls.Contact
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetContactsUseCase @Inject constructor(
    private val contactsRepository: ContactsRepository
) {
    suspend operator fun invoke(): Flow<Resource<List<Contact>>> {
        return contactsRepository.fetchAllContactDetails()
    }
}

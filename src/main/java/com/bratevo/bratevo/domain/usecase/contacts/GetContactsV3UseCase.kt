/*
 * Loads the contact list once on the injected dispatcher. Each collection takes the repository
 * flow's first list and re-emits it as its only value.
 */
package com.bratevo.bratevo.domain.usecase.contacts

import com.bratevo.bratevo.domain.repository.ContactsRepositoryV3
import com.bratevo.bratevo.presentation.landing.calls.Contact

import jakarta.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetContactsV3UseCase @Inject constructor(
    private val contactsRepository: ContactsRepositoryV3,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<List<Contact>> = flow {
        // first() suspends until the repository emits, then stops collecting, so later contact
        // changes are not forwarded.
        val contacts = contactsRepository.getAllContacts().first()
        emit(contacts)
    }.flowOn(dispatcher)
}

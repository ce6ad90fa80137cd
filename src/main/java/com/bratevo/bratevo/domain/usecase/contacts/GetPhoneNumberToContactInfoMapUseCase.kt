/*
 * Gives a one-shot snapshot of the repository's map from phone number to ContactInfo, on the
 * injected dispatcher. Each collection calls the repository's builder again and emits exactly one
 * map.
 */
package com.bratevo.bratevo.domain.usecase.contacts

import com.bratevo.bratevo.domain.repository.ContactsRepositoryV3
import com.bratevo.bratevo.presentation.calling.ContactInfo

import jakarta.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetPhoneNumberToContactInfoMapUseCase @Inject constructor(
    private val contactsRepository: ContactsRepositoryV3,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<Map<String, ContactInfo>> = flow {
        // Suspends until the repository flow yields its first map; any later maps from that flow
        // are dropped.
        val phoneNumberToContactInfoMap = contactsRepository.buildPhoneNumberToContactInfoMap().first()
        emit(phoneNumberToContactInfoMap)
    }.flowOn(dispatcher)
}

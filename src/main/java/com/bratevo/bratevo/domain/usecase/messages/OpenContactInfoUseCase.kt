/*
 * Looks up the contact behind a conversation friend and emits it once, running on the injected
 * dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.messages

import com.bratevo.bratevo.presentation.landing.calls.Contact
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OpenContactInfoUseCase @Inject constructor(
    private val getContactDetailsByRefIdUseCase: GetContactDetailsByRefIdUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(domainFriend: DomainFriend): Flow<Contact> = flow {
        // Only a ContactExist display name carries a refKey. Any other display name makes the flow
        // throw to its collector.
        val friendName = domainFriend.displayName as? DomainFriend.DisplayName.ContactExist ?: throw Exception("type not correct")
        // A null first result from the lookup also fails the flow instead of emitting.
        val contact = getContactDetailsByRefIdUseCase.invoke(friendName.refKey).first() ?: throw Exception("contact null")
        emit(contact)
    }.flowOn(dispatcher)
}

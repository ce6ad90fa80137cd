package com.bratevo.bratevo.domain.usecase.messages

import com.bratevo.bratevo.domain.messages.ChatRoomSessionFactory
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Deletes chat room with given parameters from user
 *
 */

class DeleteConversationUseCase @Inject constructor(
    private val sessionFactory: ChatRoomSessionFactory,
    private val dispatcher: CoroutineDispatcher
) {


    operator fun invoke(
        domainFriend: DomainFriend
    ): Flow<Boolean> = flow {

        // A new session is built on each call for this friend, on the injected dispatcher.
        val session = sessionFactory.create(domainFriend)

        // Delete the chat room of this friend
        session.deleteChatRoom()

        // Wait one second before reporting success
        delay(1.toDuration(DurationUnit.SECONDS))

        // Only true is ever emitted. If deleteChatRoom throws, the flow ends with that exception
        // instead of emitting false.
        emit(true)

    }.flowOn(dispatcher)
}

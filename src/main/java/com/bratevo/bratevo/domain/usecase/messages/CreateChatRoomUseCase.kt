package com.bratevo.bratevo.domain.usecase.messages

import com.bratevo.bratevo.data.linphone.ChatRoomCreationResult
import com.bratevo.bratevo.domain.messages.ChatRoomCreator
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Creates ChatRoom with given parameters from user
 *
 * @param screenTarget Represents the specific screen type which provides necessary information
 *                     for conversation setup.
 *
 */

class CreateChatRoomUseCase @Inject constructor(
    private val chatRoomCreator: ChatRoomCreator,
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(
        screenTarget: ConversationScreenType.Draft,
    ): Flow<ChatRoomCreationResult?> = flow {

        // Runs on the injected dispatcher. The creator's result is emitted once and unchanged,
        // including null, so collectors must handle a null result.
        val result = chatRoomCreator.create(screenTarget)

        emit(result)

    }.flowOn(dispatcher)
}

/*
 * Builds the conversation list that matches a search query, once per collection of the returned
 * flow. Each chat room from the snapshot provider is mapped to a ConversationModel: the friend is
 * resolved by SIP address and B number, the last message becomes an error or default summary, and
 * the selected A number is picked from the user's numbers. The models are then filtered by the
 * query and emitted as a single list on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.messages

import com.bratevo.bratevo.common.findSelectedANumber
import com.bratevo.bratevo.common.isAnyErrorExist
import com.bratevo.bratevo.common.onlyNumbers
import com.bratevo.bratevo.domain.messages.SnapshotProvider
import com.bratevo.bratevo.domain.model.messages.ConversationModel
import com.bratevo.bratevo.domain.model.messages.ConversationModel.LastMessage
import com.bratevo.bratevo.presentation.common.UserStateManager
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * Creates ConversationModels from ChatRooms.
 *
 * - getting friend by sip address and number
 * - filtering by friend name or last message text matching the query
 * */

class ConversationsUseCase @Inject constructor(
    private val snapshotProvider: SnapshotProvider,
    private val getFriendBySipAddressUseCase: GetFriendBySipAddressUseCase,
    private val userStateManager: UserStateManager,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Cold flow that reads the rooms and emits exactly one list each time it is collected, so
     * later room changes need a new collection.
     */
    operator fun invoke(query: String): Flow<List<ConversationModel>> = flow {

        val chatRooms = snapshotProvider.getChatRooms()
        Timber.tag("_JORDAN_").e("chatRooms size: ${chatRooms.size}")

        val applicationNumbers = userStateManager.user.userNumbersList.onlyNumbers()

        // Friend lookups run one room after another, each waiting for the first emitted friend; a
        // room without history passes an empty B number.
        val lastMessages = chatRooms.map { chatRoom ->
            ConversationModel(
                id = chatRoom.id,
                domainFriend = getFriendBySipAddressUseCase.invoke(
                    sipAddress = chatRoom.receiverAddress,
                    number = chatRoom.lastMessageInHistory?.bNumber.orEmpty(),
                ).first(),
                lastMessage = chatRoom.lastMessageInHistory.let { last ->
                    val lastState = last?.state
                    // A message counts as an error only when it exists and has a flagged state,
                    // and the state is kept only for outgoing messages.
                    if (last != null && lastState != null && lastState.isAnyErrorExist()) LastMessage.Error(
                        time = last.time,
                        state = if (last.isOutgoing) last.state else null
                    )
                    // Rooms without history still get a default entry
                    else LastMessage.Default(
                        message = last?.body ?: "",
                        time = last?.time ?: LocalDateTime.now(),
                        state = if (last != null && last.isOutgoing) last.state else null,
                        isOutgoing = last != null && last.isOutgoing
                    )
                },
                unreadMessageCount = chatRoom.unreadMessagesCount,
                selectedANumber = findSelectedANumber(
                    isR2R = chatRoom.isR2R,
                    aNumber = chatRoom.lastMessageInHistory?.aNumber.orEmpty(),
                    userNumbers = applicationNumbers,
                )
            )
        }

        val filteredMessages = lastMessages.filter {
            // An empty query keeps every room. Otherwise, matching ignores case and checks the
            // friend name, plus the body of Default messages, so query "ann" keeps "Anna".
            query.isEmpty() ||
                    it.domainFriend.displayName.name.contains(query, true) ||
                    (it.lastMessage as? LastMessage.Default)?.message?.contains(
                        query,
                        true
                    ) ?: false

        }
        emit(filteredMessages)
    }.flowOn(dispatcher)
}

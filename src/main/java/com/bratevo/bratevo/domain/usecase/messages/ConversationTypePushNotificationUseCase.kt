package com.bratevo.bratevo.domain.usecase.messages

import com.bratevo.bratevo.common.findSelectedANumber
import com.bratevo.bratevo.common.onlyNumbers
import com.bratevo.bratevo.domain.messages.SnapshotProvider
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend.Companion.toDomainFriend
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Turns the friend carried by a message notification (DomainFriend JSON) into the existing
 * conversation to open, with the user's number that the last message used selected.
 */
class ConversationTypePushNotificationUseCase @Inject constructor(
    private val snapshotProvider: SnapshotProvider,
    private val userStateManager: UserStateManager,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(domainFriendJson: String): Flow<ConversationScreenType.Existing> = flow {
        val domainFriend = domainFriendJson.toDomainFriend() ?: error("No friend in notification")
        val userNumbers = userStateManager.user.userNumbersList.onlyNumbers()
        val lastMessageANumber = snapshotProvider.getSnapshot(domainFriend)?.lastMessageInHistory?.aNumber
        val selectedANumber = findSelectedANumber(domainFriend.isR2R, lastMessageANumber.orEmpty(), userNumbers)
        emit(ConversationScreenType.Existing(domainFriend, selectedANumber))
    }.flowOn(dispatcher)
}

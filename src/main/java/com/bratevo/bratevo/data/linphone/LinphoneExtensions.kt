package com.bratevo.bratevo.data.linphone

import com.bratevo.bratevo.common.mergeMultiPartMessages
import com.bratevo.bratevo.data.paging.LinphoneHistoryProvider
import com.bratevo.bratevo.domain.messages.SipAddressInfo
import com.bratevo.bratevo.domain.model.messages.ChatMessageSnapshot
import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.domain.model.messages.ChatRoomSnapshot
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.domain.model.messages.toChatModel
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import org.linphone.core.ChatMessage
import org.linphone.core.ChatRoom
import org.linphone.core.Core
import org.linphone.core.Factory

fun searchChatRoom(core: Core, domainFriend: DomainFriend): ChatRoom? {
    val remoteAddress = Factory.instance().createAddress(
        BratevoLinphoneManager.getFullAddress(domainFriend.sipUserName, domainFriend.isR2R, false)
    )
    val localAddress = core.defaultAccount?.params?.identityAddress
    // Matches on the default account's identity and a single remote participant. With no default
    // account, the local address passed is null.
    return core.searchChatRoom(null, localAddress, null, arrayOf(remoteAddress))
}

fun ChatMessage.addRemotePartId(number: String) {
    addCustomHeader("Remote-Party-ID", "<tel:$number>;party=calling;screen=no;privacy=off")
}

/**
 * Marks all parts of a multi-part message (except the first) as read.
 */
fun List<ChatMessage>.markDuplicatePartsAsRead() {
    // groupBy keeps list order, so the earliest entry in each group stays unread. Messages whose
    // key resolves to null, such as those with an empty ID, form one group as well.
    groupBy { it.toSnapshot()?.toChatModel()?.uniqueMessageId }
        .values
        .forEach { group -> group.drop(1).forEach { it.markAsRead() } }
}

/**
 * Extracts an immutable snapshot from a Linphone [ChatMessage].
 * Returns null if the Core-reported ID is empty.
 */
fun ChatMessage.toSnapshot(): ChatMessageSnapshot? {
    // Messages with an empty ID get no snapshot, so they drop out of every mapping built on this.
    val id = messageId.takeIf { it.isNotEmpty() } ?: return null
    return ChatMessageSnapshot(
        messageId = id,
        body = getMessageBody(),
        isOutgoing = isOutgoing,
        state = ChatMessageState.fromInt(state.toInt()),
        time = time
    )
}

private fun ChatMessage.getMessageBody(): String {
    // Only the first text content is used. A message with no text content gets an empty body.
    return contents.firstOrNull { it.isText }?.utf8Text.orEmpty()
}

/**
 * Extracts an immutable snapshot from a Linphone [ChatRoom],
 * including the last (optionally merged) message in history.
 * Returns null if the identifier is null or empty or there are no participants.
 */
fun ChatRoom.toSnapshot(): ChatRoomSnapshot? {
    val id = identifier
    if (id.isNullOrEmpty()) return null

    // Only the first participant supplies the address and the R2R flag, even when the room has
    // several.
    val participant = participants.firstOrNull() ?: return null

    return ChatRoomSnapshot(
        id = id,
        lastMessageInHistory = getLastMergedMessage(),
        isR2R = BratevoLinphoneManager.isAddressR2R(participant.address),
        receiverAddress = SipAddressInfo(
            username = participant.address.username.orEmpty(),
            isR2R = BratevoLinphoneManager.isAddressR2R(participant.address),
            isVerified = false
        ),
        unreadMessagesCount = unreadMessagesCount,
        isEmpty = isEmpty
    )
}

/**
 * Retrieves the last message from history, if it's a multi-part message,
 * reassembles the parts into a single merged Chat model.
 */
private fun ChatRoom.getLastMergedMessage(): MessageModel.Chat? {
    // 1. Retrieve the last message event from history
    val lastMessage =
        lastMessageInHistory?.toSnapshot()?.toChatModel() ?: return null

    // 2. If it's a single part, return it immediately
    if (lastMessage.totalPartCount <= 1)
        return lastMessage

    // The range holds at most totalPartCount chat entries. Parts interleaved with other messages
    // may fall outside it, and the merge then covers only the parts found.
    val uniqueMessageId = lastMessage.uniqueMessageId

    // 3. If it's a multi-part message, retrieve the latest parts from history.
    // We use LinphoneHistoryProvider.CHAT_MESSAGE_FILTER to ensure only chat entries are returned,
    // ignoring other event types in the conversation timeline.
    val allChats = getHistoryRange(0, lastMessage.totalPartCount, LinphoneHistoryProvider.CHAT_MESSAGE_FILTER)
        .mapNotNull { it.chatMessage?.toSnapshot()?.toChatModel() }

    // 4. Filter messages belonging to the same multi-part group using uniqueMessageId.
    val parts = allChats.filter { it.uniqueMessageId == uniqueMessageId }

    // 5. Call mergeMultiPartMessages and return the first result.
    // mergeMultiPartMessages handles grouping again, but since we've pre-filtered,
    // it will return the merged version of our target message.
    return parts.mergeMultiPartMessages().firstOrNull() ?: lastMessage
}

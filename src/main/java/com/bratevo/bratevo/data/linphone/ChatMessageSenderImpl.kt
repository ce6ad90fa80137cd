/*
 * Serializes outgoing chat text into a JSON wrapper with Gson and sends it through the chat room
 * held by a ChatRoomSessionImpl. send builds the wrapper, sets a traffic direction for non-R2R
 * friends, then fetches the room and sends the message on the main dispatcher. resend rebuilds the
 * content from a stored message, deletes that message and passes the content to send under a fresh
 * id.
 */
package com.bratevo.bratevo.data.linphone

import android.telephony.PhoneNumberUtils
import com.google.gson.Gson
import com.bratevo.bratevo.common.generateUniqueMessageId
import com.bratevo.bratevo.data.remote.response.ChatMessageWrapperEntity
import com.bratevo.bratevo.domain.messages.ChatMessageSender
import com.bratevo.bratevo.domain.messages.ChatRoomSession
import com.bratevo.bratevo.domain.model.messages.toChatModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatMessageSenderImpl @Inject constructor(
    private val gson: Gson
) : ChatMessageSender {

    // Wraps the message as JSON and sends it through the session's chat room
    override suspend fun send(
        uniqueMessageId: String,
        message: String,
        aNumber: String?,
        bNumber: String,
        session: ChatRoomSession
    ) {
        // Any other ChatRoomSession implementation fails here with a ClassCastException.
        val chatRoom = (session as ChatRoomSessionImpl)
        val domainFriend = chatRoom.domainFriend

        // The caller's uniqueMessageId travels inside the JSON payload.
        val messageWrapperEntity = ChatMessageWrapperEntity(
            message,
            aNumber,
            bNumber,
            1,
            null,
            false,
            uniqueMessageId,
            null,
            null
        )

        // Non-R2R friends get the "o" marker
        val extensionsAddedWrapper = if (!domainFriend.isR2R) {
            // copy leaves every other field unchanged.
            messageWrapperEntity.copy(trafficDirection = "o")
        } else {
            messageWrapperEntity
        }

        // JSON is built before switching threads, so only room work runs on Main.
        val messageWrapper = gson.toJson(extensionsAddedWrapper)
        withContext(Dispatchers.Main) {
            // A null room throws and nothing is sent.
            val room = chatRoom.getOrRefresh()
                ?: throw IllegalStateException("ChatRoom not available")

            val utfMsg = room.createMessageFromUtf8(messageWrapper)
            // The remote party id is set only when aNumber is present.
            aNumber?.let { utfMsg.addRemotePartId(it) }
            utfMsg.send()
        }
    }

    // Deletes the stored message and sends its content again under a new id
    override suspend fun resend(messageId: String, session: ChatRoomSession) {
        val chatRoom = (session as ChatRoomSessionImpl)
        withContext(Dispatchers.Main) {
            val room = chatRoom.getOrRefresh()
                ?: throw IllegalStateException("ChatRoom not available")

            // A missing message throws before anything is deleted.
            val messageToResend = room.findMessage(messageId)
                ?: throw IllegalStateException("Message not found: $messageId")

            val messageWrapper = messageToResend.toSnapshot()?.toChatModel()
                ?: throw IllegalStateException("Message model null")
            room.deleteMessage(messageToResend)

            // The numbers are normalized first, e.g. "+1 (555) 010-2000" becomes "+15550102000".
            send(
                uniqueMessageId = generateUniqueMessageId(),
                message = messageWrapper.body,
                aNumber = PhoneNumberUtils.normalizeNumber(messageWrapper.aNumber),
                bNumber = PhoneNumberUtils.normalizeNumber(messageWrapper.bNumber),
                session = session
            )
        }
    }
}

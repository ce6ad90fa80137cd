/*
 * Creates a one-to-one Linphone chat room for a draft conversation, suspends until the room
 * settles, and returns the friend the room was built for. create builds an address and a JSON
 * subject for the friend, opens a room through createChatRoomWith, and waits in awaitCreation. If
 * that wait fails and the friend is both verified and R2R, it repeats the same steps with a copy
 * of the friend marked unverified and non-R2R, on the Basic backend. Both attempts use the core's
 * default account, which must be non-null.
 */
package com.bratevo.bratevo.data.linphone

import com.google.gson.Gson
import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.data.remote.request.ChatRoomSubject
import com.bratevo.bratevo.domain.messages.ChatRoomCreator
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend

import javax.inject.Inject

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

import org.linphone.core.Address
import org.linphone.core.ChatRoom
import org.linphone.core.ChatRoomListenerStub
import org.linphone.core.Conference
import org.linphone.core.ConferenceParams
import org.linphone.core.Factory

class ChatRoomCreatorImpl @Inject constructor(
    private val linphoneManager: BratevoLinphoneManager,
    private val gson: Gson,
) : ChatRoomCreator {
    /**
     * Throws IllegalStateException through error() when there is no default account, when an
     * address or room cannot be made, or when the chosen attempt does not reach Created.
     */
    override suspend fun create(screenTarget: ConversationScreenType.Draft): ChatRoomCreationResult {
        val core = linphoneManager.core
        val defaultAccount = core.defaultAccount
            ?: error("defaultAccount is null")

        val currentFriend = screenTarget.domainFriend

        // 1) R2R 优先
        val r2rAddress = Factory.instance().createAddress(
            BratevoLinphoneManager.getFullAddress(currentFriend.sipUserName, currentFriend.isR2R)
        ) ?: error("remoteAddress is null")

        val r2rSubject = buildSubjectJson(core, screenTarget, currentFriend)

        val r2rRoom = createChatRoomWith(
            core = core,
            account = defaultAccount,
            participants = arrayOf(r2rAddress),
            subjectJson = r2rSubject,
            isR2R = currentFriend.isR2R
        )

        val r2rOk = awaitCreation(r2rRoom)
        val shouldFallbackToSms = currentFriend.isVerified

        // The first room is kept when it was created or when no fallback applies. Example:
        // isVerified=true, isR2R=true and a failed wait make all three terms false, so control
        // falls through to the second attempt. isVerified=false with a failed wait enters this
        // branch instead and throws.
        if (r2rOk || !shouldFallbackToSms || !currentFriend.isR2R) {
            // Reaching this line with r2rOk false means the fallback was ruled out, so the failure
            // is thrown rather than retried.
            if (!r2rOk) error("chatRoom creation timed out")

            // A null or empty identifier fails the call even though the room reported Created.
            val conversationId = r2rRoom.identifier?.takeIf { it.isNotEmpty() }
                ?: error("conversationId is empty")

            return ChatRoomCreationResult(currentFriend)
        }

        // 2) fallback SMS
        val smsFriend = currentFriend.copy(
            phoneNumberE164 = currentFriend.phoneNumberE164,
            isVerified = false,
            isR2R = false
        )

        val smsAddress = Factory.instance().createAddress(
            BratevoLinphoneManager.getFullAddress(smsFriend.sipUserName, false)
        ) ?: error("remoteAddress is null (fallback)")

        val smsSubject = buildSubjectJson(core, screenTarget, smsFriend)

        val smsRoom = createChatRoomWith(
            core = core,
            account = defaultAccount,
            participants = arrayOf(smsAddress),
            subjectJson = smsSubject,
            isR2R = false
        )

        // There is no third attempt, so a failed wait here always throws.
        val smsOk = awaitCreation(smsRoom)
        if (!smsOk) error("chatRoom creation timed out (fallback)")

        val conversationId = smsRoom.identifier?.takeIf { it.isNotEmpty() }
            ?: error("conversationId is empty (fallback)")

        return ChatRoomCreationResult(smsFriend)
    }

    private fun createChatRoomWith(
        core: org.linphone.core.Core,
        account: org.linphone.core.Account,
        participants: Array<Address>,
        subjectJson: String,
        isR2R: Boolean
    ): ChatRoom {
        // Turning chat on and group off gives a one-to-one room. The subject carries the JSON from
        // buildSubjectJson, so each participant's number travels with the room.
        val chatRoomParams: ConferenceParams = core.createConferenceParams(null)
        chatRoomParams.isChatEnabled = true
        chatRoomParams.isGroupEnabled = false
        chatRoomParams.account = account
        chatRoomParams.subject = subjectJson

        val encryption = if (isR2R) Conference.SecurityLevel.None else Conference.SecurityLevel.None
        chatRoomParams.securityLevel = encryption

        // R2R rooms use the FlexisipChat backend, with the local participant enabled and ephemeral
        // messages off. Every other room uses the Basic backend. The chatParams settings are
        // skipped when chatParams is null.
        if (isR2R) {
            chatRoomParams.chatParams?.backend = ChatRoom.Backend.FlexisipChat
            chatRoomParams.isLocalParticipantEnabled = true
            chatRoomParams.chatParams?.deactivateEphemeral()
        } else {
            chatRoomParams.chatParams?.backend = ChatRoom.Backend.Basic
        }

        // A null result from createChatRoom throws here, so awaitCreation always receives a real
        // room.
        return core.createChatRoom(chatRoomParams, participants)
            ?: error("chatRoom creation failed")
    }

    private fun buildSubjectJson(
        core: org.linphone.core.Core,
        screenTarget: ConversationScreenType.Draft,
        currentFriend: DomainFriend
    ): String {
        // Maps each side's SIP username to its phone number. The local username falls back to an
        // empty string when the account has no identity address.
        val selfNumber = screenTarget.selectedANumber.phoneNumber.number.toE164()
        val friendNumber = currentFriend.phoneNumberE164
        val accountName =
            core.defaultAccount?.params?.identityAddress?.username ?: ""

        // If both usernames are equal, mapOf keeps a single entry holding the friend's number,
        // because the later pair wins.
        val subject = ChatRoomSubject(
            subject = "",
            participants = mapOf(
                accountName to selfNumber,
                currentFriend.sipUserName to friendNumber
            )
        )
        return gson.toJson(subject)
    }

    /**
     * Returns true only when the room reaches Created within the timeout, which is 30 seconds by
     * default. CreationFailed, Terminated, a timeout or any other exception gives false, while
     * outside cancellation is rethrown.
     */
    private suspend fun awaitCreation(
        room: ChatRoom,
        timeout: Duration = 30.seconds
    ): Boolean {
        // The state is checked before a listener is added, so an already settled room returns at
        // once instead of waiting for a change that will not come.
        if (room.state == ChatRoom.State.Created) return true
        if (room.state == ChatRoom.State.CreationFailed) return false

        return try {
            withTimeout(timeout) {
                suspendCancellableCoroutine { cont ->
                    val listener = object : ChatRoomListenerStub() {
                        override fun onStateChanged(
                            chatRoom: ChatRoom,
                            newState: ChatRoom.State?
                        ) {
                            // Prevents resuming a continuation that was already cancelled or
                            // resumed.
                            if (!cont.isActive) return
                            when (newState) {
                                ChatRoom.State.Created -> {
                                    // The listener detaches itself before resuming so it does not
                                    // stay attached to the room.
                                    room.removeListener(this)
                                    cont.resume(true)
                                }
                                ChatRoom.State.CreationFailed,
                                ChatRoom.State.Terminated -> {
                                    room.removeListener(this)
                                    cont.resume(false)
                                }
                                else -> Unit
                            }
                        }
                    }

                    room.addListener(listener)

                    // On timeout or cancellation no state callback runs, so the listener is
                    // removed here instead.
                    cont.invokeOnCancellation {
                        room.removeListener(listener)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Only the timeout becomes false; cancellation coming from the caller's scope must
            // propagate.
            if (e !is TimeoutCancellationException) throw e
            false
        } catch (_: Exception) {
            // Any other exception here is reported as a failed creation.
            false
        }
    }
}

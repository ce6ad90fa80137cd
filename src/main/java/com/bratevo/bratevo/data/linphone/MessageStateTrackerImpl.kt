/*
 * Tracks delivery states of Linphone ChatMessages and republishes them as MessageStateEvent values
 * on a hot shared flow. track attaches one listener per dedup key, emits every state change and
 * detaches at a terminal state; onImdnStateChanged re-emits the current state when a participant
 * receipt arrives; cleanup detaches whatever is still attached. The tracked map is a plain mutable
 * map shared by these calls and the listener callbacks.
 */
package com.bratevo.bratevo.data.linphone

import com.bratevo.bratevo.domain.messages.MessageStateTracker
import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.domain.model.messages.MessageStateEvent
import com.bratevo.bratevo.domain.model.messages.toChatModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.linphone.core.ChatMessage
import org.linphone.core.ChatMessageListener
import org.linphone.core.ChatMessageListenerStub
import org.linphone.core.ParticipantImdnState

@Singleton
class MessageStateTrackerImpl @Inject constructor() : MessageStateTracker {

    /**
     * There is no replay, so late collectors miss past events; with 64 extra slots and
     * DROP_OLDEST, tryEmit always succeeds and slow collectors lose the oldest events.
     */
    private val _states = MutableSharedFlow<MessageStateEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val states: SharedFlow<MessageStateEvent> = _states.asSharedFlow()

    /**
     * Keeps each message with its listener so cleanup can detach it later.
     */
    private val tracked = mutableMapOf<String, TrackedMessage>()

    fun track(message: ChatMessage) {
        val id = message.safeUniqueMessageId() ?: return
        // Parts of a multi-part message share a uniqueMessageId, so only the first part tracked
        // under that key gets a listener.
        if (tracked.containsKey(id)) return

        val listener = object : ChatMessageListenerStub() {
            override fun onMsgStateChanged(msg: ChatMessage, state: ChatMessage.State) {
                _states.tryEmit(MessageStateEvent(id, ChatMessageState.fromInt(state.toInt())))
                // Removing the map entry as well lets a later track call for the same key attach
                // again.
                if (state.isTerminal()) {
                    msg.safeRemoveListener(this)
                    tracked.remove(id)
                }
            }
        }
        message.safeAddListener(listener)
        tracked[id] = TrackedMessage(message, listener)
    }

    fun onImdnStateChanged(message: ChatMessage, state: ParticipantImdnState) {
        val id = message.safeUniqueMessageId() ?: return
        // The event carries the message's overall state, not the participant IMDN state passed in.
        val msgState = runCatching { message.state }.getOrNull() ?: return
        _states.tryEmit(MessageStateEvent(id, ChatMessageState.fromInt(msgState.toInt())))
    }

    fun cleanup() {
        tracked.forEach { (_, tracked) ->
            tracked.message.safeRemoveListener(tracked.listener)
        }
        tracked.clear()
    }

    private fun ChatMessage.State.isTerminal() =
        this == ChatMessage.State.Displayed ||
                this == ChatMessage.State.DeliveredToUser ||
                this == ChatMessage.State.NotDelivered

    private data class TrackedMessage(val message: ChatMessage, val listener: ChatMessageListener)
}

/**
 * Guarded helpers around native `ChatMessage` access: any exception thrown by the
 * underlying object is swallowed instead of propagating to the caller.
 */

/** Stable dedup key for a message — prefers `uniqueMessageId`, falls back to native messageId. */
internal fun ChatMessage.safeUniqueMessageId(): String? =
    runCatching {
        // If the messageId is empty, toSnapshot returns null and the fallback also gives null, so
        // such a message is never tracked.
        toSnapshot()?.toChatModel()?.uniqueMessageId
    }.getOrNull() ?: safeMessageId()

/**
 * `!!` throws on a null id and runCatching turns that into null; an empty id also maps to null.
 */
private fun ChatMessage.safeMessageId(): String? =
    runCatching { messageId!!.ifEmpty { null } }.getOrNull()

/** Guarded `addListener` — a throw here is swallowed. */
internal fun ChatMessage.safeAddListener(listener: ChatMessageListener) {
    runCatching { addListener(listener) }
}

/** Guarded `removeListener` — a throw here is swallowed. */
internal fun ChatMessage.safeRemoveListener(listener: ChatMessageListener) {
    runCatching { removeListener(listener) }
}

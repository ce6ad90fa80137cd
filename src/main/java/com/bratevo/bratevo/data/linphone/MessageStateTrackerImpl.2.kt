package com.bratevo.bratevo.data.linphone

import com.bratevo.bratevo.domain.model.messages.toChatModel
import org.linphone.core.ChatMessage
import org.linphone.core.ChatMessageListener

/**
 * Guarded helpers around native `ChatMessage` access: any exception thrown by the
 * underlying object is swallowed instead of propagating to the caller.
 */

/** Stable dedup key for a message — prefers `uniqueMessageId`, falls back to native messageId. */
internal fun ChatMessage.safeUniqueMessageId(): String? =
    runCatching {
        // A throw or a null at any step of the snapshot chain falls back to the native messageId.
        toSnapshot()?.toChatModel()?.uniqueMessageId
    }.getOrNull() ?: safeMessageId()

/**
 * A null messageId throws at `!!` and an empty one goes through ifEmpty, so both return null
 * instead of an empty key.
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

/*
 * Parses a JSON chat message wrapper with Gson and copies it into the domain model, defaulting the
 * text, sender and recipient to empty strings.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.google.gson.Gson
import com.bratevo.bratevo.data.remote.response.ChatMessageWrapperEntity
import com.bratevo.bratevo.domain.model.ChatMessageWrapperModel

fun ChatMessageWrapperEntity.toChatMessageWrapper(): ChatMessageWrapperModel {
    return ChatMessageWrapperModel(
        text = this.text ?: "",
        from = this.from ?: "",
        to = this.to ?: "",
        uniqueMessageId = this.uniqueMessageId,
        totalPartCount = this.totalPartCount,
        partSequenceNo = this.partSequenceNo
    )
}

/**
 * Any exception, whether from malformed JSON or a null parse result, is swallowed, and the caller
 * gets null.
 */
fun fromStringToChatMessageWrapper(text: String): ChatMessageWrapperModel? {
    return try {
        Gson().fromJson(text, ChatMessageWrapperEntity::class.java).toChatMessageWrapper()
    } catch (e: Exception) {
        null
    }
}

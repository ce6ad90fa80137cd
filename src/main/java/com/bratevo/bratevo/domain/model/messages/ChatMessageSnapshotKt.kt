/*
 * Maps a ChatMessageSnapshot to MessageModel.Chat by parsing the body as a wrapper whose fields
 * supply text, phone numbers, part counts and ids. The raw body, empty strings or a single part
 * are used wherever the wrapper or one of its fields is null.
 */
@file:JvmName("ChatMessageSnapshotKt")

package com.bratevo.bratevo.domain.model.messages

import com.bratevo.bratevo.common.parseAndFormatPhoneNumber
import com.bratevo.bratevo.common.toLocalDateTime
import com.bratevo.bratevo.data.remote.mapper.fromStringToChatMessageWrapper
import com.bratevo.bratevo.domain.model.ChatMessageWrapperModel

import java.util.concurrent.TimeUnit

/**
 * For an outgoing message aNumber is the wrapper's from and bNumber its to; incoming swaps them,
 * and a null wrapper yields empty strings for both before formatting.
 */
private fun ChatMessageSnapshot.extractANumberAndBNumber(
    chatMessageWrapper: ChatMessageWrapperModel?
): Pair<String, String> {
    val from = chatMessageWrapper?.from.orEmpty()
    val to = chatMessageWrapper?.to.orEmpty()

    val (aNumber, bNumber) = if (isOutgoing) {
        from to to
    } else {
        to to from
    }

    return parseAndFormatPhoneNumber(aNumber) to parseAndFormatPhoneNumber(bNumber)
}

fun ChatMessageSnapshot.toChatModel(): MessageModel.Chat {
    val chatMessageWrapperModel = fromStringToChatMessageWrapper(body)
    // A null wrapper or empty wrapper text shows the raw body instead.
    val text = chatMessageWrapperModel?.text.orEmpty().ifEmpty { body }
    val (aNumber, bNumber) = extractANumberAndBNumber(chatMessageWrapperModel)
    // Delivered messages older than 24 hours are shown as not delivered
    val state = if (state == ChatMessageState.Delivered &&
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - time >=
        TimeUnit.HOURS.toSeconds(24)
    ) {
        // Time is read as seconds: now 100000 s and time 13600 s gives an age of 86400 s, exactly
        // 24 hours, so the state becomes NotDelivered.
        ChatMessageState.NotDelivered
    } else {
        state
    }
    // Outgoing and multipart incoming messages are identified by the wrapper's id
    val uniqueMessageId = if (isOutgoing) {
        chatMessageWrapperModel?.uniqueMessageId.orEmpty()
    } else if ((chatMessageWrapperModel?.totalPartCount ?: 1) <= 1) {
        messageId
    } else {
        chatMessageWrapperModel?.uniqueMessageId.orEmpty()
    }
    return MessageModel.Chat(
        uniqueMessageId,
        linphoneMessageId = messageId,
        body = text,
        isOutgoing = isOutgoing,
        state = state,
        time = toLocalDateTime(),
        aNumber = aNumber,
        bNumber = bNumber,
        totalPartCount = chatMessageWrapperModel?.totalPartCount ?: 1,
        partSequenceNo = chatMessageWrapperModel?.partSequenceNo ?: 1,
    )
}

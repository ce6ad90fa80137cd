/*
 * Collapses chat messages that arrive in several parts into one message each. Parts are grouped by
 * uniqueMessageId, and the merged message takes the list position of the group's first part. Every
 * other part of the group is dropped, while single-part chats keep their order.
 */
package com.bratevo.bratevo.common

import com.bratevo.bratevo.domain.model.messages.MessageModel

fun List<MessageModel.Chat>.mergeMultiPartMessages(): List<MessageModel.Chat> {
    val multipartGroups = mutableMapOf<String, MutableList<MessageModel.Chat>>()
    val groupFirstIndex = mutableMapOf<String, Int>()
    val multipartIndices = mutableSetOf<Int>()

    forEachIndexed { index, chat ->
        if (chat.totalPartCount > 1) {
            multipartGroups.getOrPut(chat.uniqueMessageId) { mutableListOf() }.add(chat)
            // Only the earliest index is kept, marking where the merged message is emitted.
            groupFirstIndex.putIfAbsent(chat.uniqueMessageId, index)
            multipartIndices.add(index)
        }
    }

    return buildList {
        this@mergeMultiPartMessages.forEachIndexed { index, chat ->
            if (index !in multipartIndices) {
                add(chat)
            } else if (groupFirstIndex[chat.uniqueMessageId] == index) {
                multipartGroups[chat.uniqueMessageId]
                    ?.let { group -> add(group.combineWithGaps()) }
            }
        }
    }
}

private fun List<MessageModel.Chat>.combineWithGaps(): MessageModel.Chat {
    val sorted = sortedBy { it.partSequenceNo }
    val totalParts = sorted.first().totalPartCount
    if (sorted.size == 1 && totalParts == 1) return sorted.first()

    return buildString {
        // Missing parts become "...": parts 1 and 3 of 4 give body1 + "..." + body3 + "...".
        if (sorted.first().partSequenceNo > 1) append("...")
        sorted.forEachIndexed { index, part ->
            append(part.body)
            if (index < sorted.lastIndex) {
                // A duplicate sequence number gives a gap of 0, so both bodies are appended with
                // no marker.
                val gap = sorted[index + 1].partSequenceNo - part.partSequenceNo
                if (gap > 1) append("...")
            }
        }
        if (sorted.last().partSequenceNo < totalParts) append("...")
    }.let { combined ->
        // The merged message is treated as a single, complete part
        sorted.first().copy(body = combined, partSequenceNo = 1, totalPartCount = 1)
    }
}

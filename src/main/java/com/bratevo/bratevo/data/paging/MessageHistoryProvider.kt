/*
 * Reads a chat history as a total size and index ranges of chat entries.
 */
package com.bratevo.bratevo.data.paging

import com.bratevo.bratevo.domain.model.messages.MessageModel

interface MessageHistoryProvider {
    fun getHistorySize(): Int
    fun getHistoryRange(begin: Int, end: Int): List<MessageModel.Chat>
}

/*
 * Turns a key function that takes an index and a conversation into a key lookup that needs only
 * the index.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations

import com.bratevo.bratevo.domain.model.messages.ConversationModel

internal class ConversationItemKey(
    private val key: (Int, ConversationModel) -> Any,
    private val items: List<ConversationModel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}

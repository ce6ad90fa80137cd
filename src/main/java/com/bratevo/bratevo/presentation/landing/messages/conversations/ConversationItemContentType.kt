package com.bratevo.bratevo.presentation.landing.messages.conversations

import com.bratevo.bratevo.domain.model.messages.ConversationModel

internal class ConversationItemContentType(
    private val items: List<ConversationModel>,
) : (Int) -> Any? {
    // Items have no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // Reading the item makes an out-of-range index throw, just as the key lookup does.
        items[index]
        return null
    }
}

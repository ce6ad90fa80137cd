/*
 * Builds one row of a lazy conversation list: it fetches the conversation at the index, which must
 * lie within items or the lookup throws, wraps both callbacks in action objects bound to that
 * item, and hands them to ConversationListItemView, the detail action through a full-width
 * clickable modifier.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.domain.model.messages.ConversationModel
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import com.bratevo.bratevo.presentation.landing.messages.conversations.views.ConversationListItemView

internal class ConversationItemContent(
    private val items: List<ConversationModel>,
    private val onMessageDetailClick: (ConversationModel) -> Unit,
    private val onMessageDeleteClick: (DomainFriend) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Keying remember on both the callback and the item reuses the same action across
        // recompositions until either of them changes.
        val onClick = remember(onMessageDetailClick, item) {
            MessageDetailClickAction(onMessageDetailClick, item)
        }
        val onDelete = remember(onMessageDeleteClick, item) {
            MessageDeleteClickAction(onMessageDeleteClick, item)
        }
        ConversationListItemView(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            item,
            onDelete
        )
    }
}

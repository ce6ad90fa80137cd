/*
 * Adapts a downstream collector of nullable friends so that it accepts raw String ids, converting
 * each id the moment it is emitted.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import kotlinx.coroutines.flow.FlowCollector

class FriendIdToFriendCollector(private val collector: FlowCollector<DomainFriend?>) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        // An empty id yields no friend
        val id = value.takeIf { it.isNotEmpty() }
        // The conversion runs inside DomainFriend's scope; a null id skips it and sends null
        // downstream.
        collector.emit(id?.let { DomainFriend.run { it.toDomainFriend() } })
    }
}

/*
 * Maps a flow of ids to a flow of nullable friends; nothing runs until collect wraps the
 * downstream collector and collects upstream.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendIdToFriendFlow(private val upstream: Flow<String>) : Flow<DomainFriend?> {
    override suspend fun collect(collector: FlowCollector<DomainFriend?>) {
        upstream.collect(FriendIdToFriendCollector(collector))
    }
}

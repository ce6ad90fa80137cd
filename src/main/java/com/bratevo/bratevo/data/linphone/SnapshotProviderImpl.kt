/*
 * Reads chat rooms from the Linphone core and converts them to domain snapshots, running each read
 * on the main dispatcher so the core is only touched from the main thread.
 */
package com.bratevo.bratevo.data.linphone

import com.bratevo.bratevo.domain.messages.SnapshotProvider
import com.bratevo.bratevo.domain.model.messages.ChatRoomSnapshot
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SnapshotProviderImpl @Inject constructor(
    private val linphoneManager: BratevoLinphoneManager,
) : SnapshotProvider {
    override suspend fun getChatRooms(): List<ChatRoomSnapshot> =
        withContext(Dispatchers.Main) {
            // A missing default account throws IllegalStateException to the caller; rooms whose
            // conversion yields null are dropped.
            val defaultAccount = linphoneManager.core.defaultAccount ?: error("defaultAccount null")
            defaultAccount.chatRooms.mapNotNull { it.toSnapshot() }
        }

    override suspend fun getSnapshot(domainFriend: DomainFriend): ChatRoomSnapshot? =
        withContext(Dispatchers.Main) {
            // Unlike getChatRooms, any exception here becomes null, the same result as finding no
            // room.
            runCatching {
                searchChatRoom(linphoneManager.core, domainFriend)?.toSnapshot()
            }.getOrNull()
        }
}

/*
 * Acts as the transform of a flatMap-style operator, where each session yields its own paged
 * message stream taken from the view model's repository.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import androidx.paging.PagingData
import com.bratevo.bratevo.domain.messages.ChatRoomSession
import com.bratevo.bratevo.domain.model.messages.MessageModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SessionMessagesFlatMap(private val viewModel: ConversationViewModel) :
    suspend (FlowCollector<PagingData<MessageModel>>, ChatRoomSession) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<PagingData<MessageModel>>,
        session: ChatRoomSession
    ) {
        // The friend's isR2R flag is read once per session and decides how every page is mapped.
        val isR2R = session.domainFriend.isR2R
        val upstream = viewModel.messagePagingRepository.getMessagesStream(session)
        val flow = ConversationViewModelMessagesMap(upstream, isR2R)
        // emitAll suspends until the mapped stream completes or is cancelled, relaying every page
        // to the collector.
        collector.emitAll(flow)
    }
}

/*
 * Binds each messaging interface from the domain layer to its implementation in the data layer, so
 * consumers depend only on the interfaces. The Binds methods are abstract and have no body. Dagger
 * hands back the implementation whenever the interface is requested. Nothing here constructs the
 * implementations, so Dagger must be able to build each one from its own binding. The module adds
 * no scope, so whether an interface yields one shared instance depends on the implementation
 * class.
 */
package com.bratevo.bratevo.data.di

import com.bratevo.bratevo.data.linphone.ChatMessageSenderImpl
import com.bratevo.bratevo.data.linphone.ChatRoomCreatorImpl
import com.bratevo.bratevo.data.linphone.ChatRoomEventObserverImpl
import com.bratevo.bratevo.data.linphone.ChatRoomSessionFactoryImpl
import com.bratevo.bratevo.data.linphone.ConversationListObserverImpl
import com.bratevo.bratevo.data.linphone.MessageStateTrackerImpl
import com.bratevo.bratevo.data.linphone.RegistrationStatusObserverImpl
import com.bratevo.bratevo.data.linphone.SnapshotProviderImpl
import com.bratevo.bratevo.data.linphone.UnreadCountObserverImpl
import com.bratevo.bratevo.data.repository.MessagePagingRepositoryImpl
import com.bratevo.bratevo.domain.messages.ChatMessageSender
import com.bratevo.bratevo.domain.messages.ChatRoomCreator
import com.bratevo.bratevo.domain.messages.ChatRoomEventObserver
import com.bratevo.bratevo.domain.messages.ChatRoomSessionFactory
import com.bratevo.bratevo.domain.messages.ConversationListObserver
import com.bratevo.bratevo.domain.messages.MessagePagingRepository
import com.bratevo.bratevo.domain.messages.MessageStateTracker
import com.bratevo.bratevo.domain.messages.RegistrationStatusObserver
import com.bratevo.bratevo.domain.messages.SnapshotProvider
import com.bratevo.bratevo.domain.messages.UnreadCountObserver
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class MessagesModule {
    @Binds
    abstract fun bindConversationListObserver(
        impl: ConversationListObserverImpl
    ): ConversationListObserver

    @Binds
    abstract fun bindSnapshotProvider(
        impl: SnapshotProviderImpl
    ): SnapshotProvider

    /**
     * The method names here say Provider for UnreadCountObserver, RegistrationStatusObserver,
     * MessageStateTracker and ChatRoomEventObserver. Dagger keys only on the parameter and return
     * types, so these names have no effect on which binding is used.
     */
    @Binds
    abstract fun bindUnreadCountProvider(
        impl: UnreadCountObserverImpl
    ): UnreadCountObserver

    @Binds
    abstract fun bindRegistrationStatusProvider(
        impl: RegistrationStatusObserverImpl
    ): RegistrationStatusObserver

    @Binds
    abstract fun bindChatRoomCreator(
        impl: ChatRoomCreatorImpl
    ): ChatRoomCreator

    /**
     * ChatRoomSessionFactory is bound like every other interface here. Its implementation supplies
     * sessions, while the binding itself creates nothing.
     */
    @Binds
    abstract fun bindChatSessionFactory(
        impl: ChatRoomSessionFactoryImpl
    ): ChatRoomSessionFactory

    @Binds
    abstract fun bindChatMessageSender(
        impl: ChatMessageSenderImpl
    ): ChatMessageSender

    @Binds
    abstract fun bindMessageStateProvider(
        impl: MessageStateTrackerImpl
    ): MessageStateTracker

    @Binds
    abstract fun bindMessagePagingRepository(
        impl: MessagePagingRepositoryImpl
    ): MessagePagingRepository

    @Binds
    abstract fun bindChatEventProvider(
        impl: ChatRoomEventObserverImpl
    ): ChatRoomEventObserver
}

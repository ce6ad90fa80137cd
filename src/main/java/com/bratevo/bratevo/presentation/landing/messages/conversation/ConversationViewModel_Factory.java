/*
 * Builds a ConversationViewModel from eighteen dependencies held as Providers. create() stores the
 * providers once. Each later get() asks every provider for a value and passes the results to
 * newInstance(), which calls the view model's constructor directly. No dependency is produced
 * until get() runs, so the factory can exist before anything it needs has been built.
 * newInstance() can also be called on its own with ready-made dependencies, skipping the providers
 * entirely.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation;

import androidx.lifecycle.SavedStateHandle;

import com.bratevo.bratevo.common.MessagesNotificationManager;
import com.bratevo.bratevo.domain.messages.ChatRoomEventObserver;
import com.bratevo.bratevo.domain.messages.ChatRoomSessionFactory;
import com.bratevo.bratevo.domain.messages.MessagePagingRepository;
import com.bratevo.bratevo.domain.messages.MessageStateTracker;
import com.bratevo.bratevo.domain.messages.RegistrationStatusObserver;
import com.bratevo.bratevo.domain.messages.UnreadCountObserver;
import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.call.StartCallUseCase;
import com.bratevo.bratevo.domain.usecase.location.FusedLocationUseCase;
import com.bratevo.bratevo.domain.usecase.messages.CreateChatRoomUseCase;
import com.bratevo.bratevo.domain.usecase.messages.HeaderChipsUseCase;
import com.bratevo.bratevo.domain.usecase.messages.SendMessageUseCase;
import com.bratevo.bratevo.domain.usecase.messages.TryAgainMessageUseCase;
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements Factory, so callers depend only on get(). The class is final and its constructor
 * private, so instances come only from create().
 */
public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  /**
   * There is one final Provider per constructor argument of ConversationViewModel, kept in the
   * same order as the parameters of create() and newInstance(). None of them is read until get()
   * runs.
   */
  private final Provider<ChatRoomSessionFactory> sessionFactoryProvider;

  private final Provider<HeaderChipsUseCase> headerChipsUseCaseProvider;

  private final Provider<CreateChatRoomUseCase> createChatRoomUseCaseProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<MessagePagingRepository> messagePagingRepositoryProvider;

  private final Provider<ChatRoomEventObserver> chatRoomEventObserverProvider;

  private final Provider<TryAgainMessageUseCase> tryAgainMessageUseCaseProvider;

  private final Provider<StartCallUseCase> startCallUseCaseProvider;

  private final Provider<FusedLocationUseCase> fusedLocationUseCaseProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<BratevoLinphoneManager> linphoneManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MessagesNotificationManager> messagesNotificationManagerProvider;

  private final Provider<MessageStateTracker> messageStateTrackerProvider;

  private final Provider<RegistrationStatusObserver> registrationStatusObserverProvider;

  private final Provider<UnreadCountObserver> unreadCountObserverProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  /**
   * Only stores the providers, without calling or checking them. A null or failing provider
   * therefore shows up when get() runs, not when the factory is created.
   */
  private ConversationViewModel_Factory(Provider<ChatRoomSessionFactory> sessionFactoryProvider,
      Provider<HeaderChipsUseCase> headerChipsUseCaseProvider,
      Provider<CreateChatRoomUseCase> createChatRoomUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<MessagePagingRepository> messagePagingRepositoryProvider,
      Provider<ChatRoomEventObserver> chatRoomEventObserverProvider,
      Provider<TryAgainMessageUseCase> tryAgainMessageUseCaseProvider,
      Provider<StartCallUseCase> startCallUseCaseProvider,
      Provider<FusedLocationUseCase> fusedLocationUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MessagesNotificationManager> messagesNotificationManagerProvider,
      Provider<MessageStateTracker> messageStateTrackerProvider,
      Provider<RegistrationStatusObserver> registrationStatusObserverProvider,
      Provider<UnreadCountObserver> unreadCountObserverProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoroutineScope> appScopeProvider) {
    // Each field is final and written exactly once, so the set of providers cannot change after
    // create() returns, and the order of these assignments has no effect.
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.headerChipsUseCaseProvider = headerChipsUseCaseProvider;
    this.createChatRoomUseCaseProvider = createChatRoomUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.messagePagingRepositoryProvider = messagePagingRepositoryProvider;
    this.chatRoomEventObserverProvider = chatRoomEventObserverProvider;
    this.tryAgainMessageUseCaseProvider = tryAgainMessageUseCaseProvider;
    this.startCallUseCaseProvider = startCallUseCaseProvider;
    this.fusedLocationUseCaseProvider = fusedLocationUseCaseProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.linphoneManagerProvider = linphoneManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.messagesNotificationManagerProvider = messagesNotificationManagerProvider;
    this.messageStateTrackerProvider = messageStateTrackerProvider;
    this.registrationStatusObserverProvider = registrationStatusObserverProvider;
    this.unreadCountObserverProvider = unreadCountObserverProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public ConversationViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order. If
    // one throws, the ones after it are never called and no view model is built. Every successful
    // call ends in a new ConversationViewModel, so this method never returns the same instance
    // twice. Whether the dependencies passed in are shared between calls depends on how each
    // provider supplies its values.
    return newInstance(sessionFactoryProvider.get(), headerChipsUseCaseProvider.get(), createChatRoomUseCaseProvider.get(), sendMessageUseCaseProvider.get(), messagePagingRepositoryProvider.get(), chatRoomEventObserverProvider.get(), tryAgainMessageUseCaseProvider.get(), startCallUseCaseProvider.get(), fusedLocationUseCaseProvider.get(), userStateManagerProvider.get(), linphoneManagerProvider.get(), savedStateHandleProvider.get(), messagesNotificationManagerProvider.get(), messageStateTrackerProvider.get(), registrationStatusObserverProvider.get(), unreadCountObserverProvider.get(), appEventTrackerProvider.get(), appScopeProvider.get());
  }

  /**
   * Static entry point for wiring the factory. It only forwards the providers to the private
   * constructor, so it calls none of them and has no side effects.
   */
  public static ConversationViewModel_Factory create(
      Provider<ChatRoomSessionFactory> sessionFactoryProvider,
      Provider<HeaderChipsUseCase> headerChipsUseCaseProvider,
      Provider<CreateChatRoomUseCase> createChatRoomUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<MessagePagingRepository> messagePagingRepositoryProvider,
      Provider<ChatRoomEventObserver> chatRoomEventObserverProvider,
      Provider<TryAgainMessageUseCase> tryAgainMessageUseCaseProvider,
      Provider<StartCallUseCase> startCallUseCaseProvider,
      Provider<FusedLocationUseCase> fusedLocationUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MessagesNotificationManager> messagesNotificationManagerProvider,
      Provider<MessageStateTracker> messageStateTrackerProvider,
      Provider<RegistrationStatusObserver> registrationStatusObserverProvider,
      Provider<UnreadCountObserver> unreadCountObserverProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoroutineScope> appScopeProvider) {
    // Every parameter type in this class is distinct, so swapping two arguments between create(),
    // the constructor and newInstance() fails to compile rather than silently mixing them up.
    return new ConversationViewModel_Factory(sessionFactoryProvider, headerChipsUseCaseProvider, createChatRoomUseCaseProvider, sendMessageUseCaseProvider, messagePagingRepositoryProvider, chatRoomEventObserverProvider, tryAgainMessageUseCaseProvider, startCallUseCaseProvider, fusedLocationUseCaseProvider, userStateManagerProvider, linphoneManagerProvider, savedStateHandleProvider, messagesNotificationManagerProvider, messageStateTrackerProvider, registrationStatusObserverProvider, unreadCountObserverProvider, appEventTrackerProvider, appScopeProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. get() goes through here
   * too, so a direct call with real objects constructs it exactly as get() would, minus the
   * provider lookups.
   */
  public static ConversationViewModel newInstance(ChatRoomSessionFactory sessionFactory,
      HeaderChipsUseCase headerChipsUseCase, CreateChatRoomUseCase createChatRoomUseCase,
      SendMessageUseCase sendMessageUseCase, MessagePagingRepository messagePagingRepository,
      ChatRoomEventObserver chatRoomEventObserver, TryAgainMessageUseCase tryAgainMessageUseCase,
      StartCallUseCase startCallUseCase, FusedLocationUseCase fusedLocationUseCase,
      UserStateManager userStateManager, BratevoLinphoneManager linphoneManager,
      SavedStateHandle savedStateHandle,
      MessagesNotificationManager messagesNotificationManager,
      MessageStateTracker messageStateTracker,
      RegistrationStatusObserver registrationStatusObserver,
      UnreadCountObserver unreadCountObserver, AppEventTracker appEventTracker,
      CoroutineScope appScope) {
    // Passes the eighteen arguments by position to the ConversationViewModel constructor. Any
    // change to that constructor's parameter list must be mirrored here, in get(), in create() and
    // in the fields.
    return new ConversationViewModel(sessionFactory, headerChipsUseCase, createChatRoomUseCase, sendMessageUseCase, messagePagingRepository, chatRoomEventObserver, tryAgainMessageUseCase, startCallUseCase, fusedLocationUseCase, userStateManager, linphoneManager, savedStateHandle, messagesNotificationManager, messageStateTracker, registrationStatusObserver, unreadCountObserver, appEventTracker, appScope);
  }
}

/*
 * Builds a ConversationsViewModel from six dependencies supplied as Providers. create() stores the
 * providers. Each get() pulls one value from every provider and hands them to newInstance(), which
 * calls the view model's constructor. Nothing is fetched until get() runs, and newInstance() can
 * be used directly when the dependencies are already at hand.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations;

import com.bratevo.bratevo.domain.messages.ConversationListObserver;
import com.bratevo.bratevo.domain.messages.RegistrationStatusObserver;
import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.messages.ConversationsUseCase;
import com.bratevo.bratevo.domain.usecase.messages.DeleteConversationUseCase;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The class is final and its constructor private, so create() is the only way to obtain an
 * instance from outside.
 */
public final class ConversationsViewModel_Factory implements Factory<ConversationsViewModel> {
  private final Provider<ConversationsUseCase> conversationsUseCaseProvider;

  private final Provider<DeleteConversationUseCase> deleteConversationUseCaseProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<RegistrationStatusObserver> registrationStatusObserverProvider;

  private final Provider<ConversationListObserver> conversationListObserverProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Only stores the providers. A null or failing provider is noticed when get() calls it, not
   * here.
   */
  private ConversationsViewModel_Factory(
      Provider<ConversationsUseCase> conversationsUseCaseProvider,
      Provider<DeleteConversationUseCase> deleteConversationUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<RegistrationStatusObserver> registrationStatusObserverProvider,
      Provider<ConversationListObserver> conversationListObserverProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.conversationsUseCaseProvider = conversationsUseCaseProvider;
    this.deleteConversationUseCaseProvider = deleteConversationUseCaseProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.registrationStatusObserverProvider = registrationStatusObserverProvider;
    this.conversationListObserverProvider = conversationListObserverProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public ConversationsViewModel get() {
    // The providers are called left to right, in parameter order. An exception from one stops the
    // rest, and no view model is built. Each successful call returns a new ConversationsViewModel.
    return newInstance(conversationsUseCaseProvider.get(), deleteConversationUseCaseProvider.get(), userStateManagerProvider.get(), registrationStatusObserverProvider.get(), conversationListObserverProvider.get(), appEventTrackerProvider.get());
  }

  public static ConversationsViewModel_Factory create(
      Provider<ConversationsUseCase> conversationsUseCaseProvider,
      Provider<DeleteConversationUseCase> deleteConversationUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<RegistrationStatusObserver> registrationStatusObserverProvider,
      Provider<ConversationListObserver> conversationListObserverProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ConversationsViewModel_Factory(conversationsUseCaseProvider, deleteConversationUseCaseProvider, userStateManagerProvider, registrationStatusObserverProvider, conversationListObserverProvider, appEventTrackerProvider);
  }

  /**
   * The six parameters have distinct types, so reordering them between this method, create() and
   * the constructor fails to compile instead of mixing up arguments.
   */
  public static ConversationsViewModel newInstance(
      ConversationsUseCase conversationsUseCase,
      DeleteConversationUseCase deleteConversationUseCase, UserStateManager userStateManager,
      RegistrationStatusObserver registrationStatusObserver,
      ConversationListObserver conversationListObserver,
      AppEventTracker appEventTracker) {
    return new ConversationsViewModel(conversationsUseCase, deleteConversationUseCase, userStateManager, registrationStatusObserver, conversationListObserver, appEventTracker);
  }
}

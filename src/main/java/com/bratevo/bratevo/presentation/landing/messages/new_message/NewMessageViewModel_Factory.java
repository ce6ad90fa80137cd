/*
 * Creates NewMessageViewModel objects for Dagger from five injected providers, covering the
 * new-message and conversation-type use cases, permission and user-state managers, and the event
 * tracker. The private constructor forces setup through create(). After setup, get() resolves each
 * provider at call time and forwards the values to newInstance, which constructs the view model.
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.messages.NewMessageUseCase;
import com.bratevo.bratevo.domain.usecase.messages.ResolveConversationTypeByNumberUseCase;
import com.bratevo.bratevo.presentation.common.PermissionManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewMessageViewModel_Factory implements Factory<NewMessageViewModel> {
  /**
   * Providers are kept unresolved, so building the factory never creates any dependency.
   */
  private final Provider<NewMessageUseCase> newMessageUseCaseProvider;

  private final Provider<ResolveConversationTypeByNumberUseCase> resolveConversationTypeByNumberUseCaseProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private NewMessageViewModel_Factory(Provider<NewMessageUseCase> newMessageUseCaseProvider,
      Provider<ResolveConversationTypeByNumberUseCase> resolveConversationTypeByNumberUseCaseProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.newMessageUseCaseProvider = newMessageUseCaseProvider;
    this.resolveConversationTypeByNumberUseCaseProvider = resolveConversationTypeByNumberUseCaseProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public NewMessageViewModel get() {
    // Each call resolves all five providers in argument order and builds a brand-new view model,
    // because newInstance always uses new.
    return newInstance(newMessageUseCaseProvider.get(), resolveConversationTypeByNumberUseCaseProvider.get(), permissionManagerProvider.get(), userStateManagerProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * The only public way to build this factory; the providers must be passed in the same order as
   * the view model's constructor parameters.
   */
  public static NewMessageViewModel_Factory create(
      Provider<NewMessageUseCase> newMessageUseCaseProvider,
      Provider<ResolveConversationTypeByNumberUseCase> resolveConversationTypeByNumberUseCaseProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new NewMessageViewModel_Factory(newMessageUseCaseProvider, resolveConversationTypeByNumberUseCaseProvider, permissionManagerProvider, userStateManagerProvider, appEventTrackerProvider);
  }

  /**
   * Callers that already hold the dependencies can use this directly; it skips providers entirely
   * and simply calls the constructor.
   */
  public static NewMessageViewModel newInstance(NewMessageUseCase newMessageUseCase,
      ResolveConversationTypeByNumberUseCase resolveConversationTypeByNumberUseCase,
      PermissionManager permissionManager, UserStateManager userStateManager,
      AppEventTracker appEventTracker) {
    return new NewMessageViewModel(newMessageUseCase, resolveConversationTypeByNumberUseCase, permissionManager, userStateManager, appEventTracker);
  }
}

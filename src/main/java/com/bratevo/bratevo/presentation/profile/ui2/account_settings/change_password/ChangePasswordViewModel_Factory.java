/*
 * Builds ChangePasswordViewModel instances for Dagger. create captures the four providers, and
 * each get call pulls one value from every provider and passes them to newInstance, which calls
 * the ViewModel constructor. No dependency is resolved until get runs.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.user.ChangePasswordUseCase;
import com.bratevo.bratevo.presentation.common.TokenManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private, so instances come only from create; it stores the providers without calling them.
   */
  private ChangePasswordViewModel_Factory(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // All four providers are queried, in constructor-parameter order, on every call, so each get
    // returns a new ViewModel; whether the dependencies themselves are fresh or shared depends on
    // how each provider is scoped.
    return newInstance(changePasswordUseCaseProvider.get(), userStateManagerProvider.get(), tokenManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ChangePasswordViewModel_Factory(changePasswordUseCaseProvider, userStateManagerProvider, tokenManagerProvider, appEventTrackerProvider);
  }

  /**
   * Static path that skips the providers; arguments must follow the ViewModel constructor's order,
   * the same order get uses.
   */
  public static ChangePasswordViewModel newInstance(
      ChangePasswordUseCase changePasswordUseCase, UserStateManager userStateManager,
      TokenManager tokenManager, AppEventTracker appEventTracker) {
    return new ChangePasswordViewModel(changePasswordUseCase, userStateManager, tokenManager, appEventTracker);
  }
}

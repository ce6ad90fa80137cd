/*
 * Builds SetPasswordViewModel instances from three providers: a set-password use case, a user
 * state manager and an event tracker. The create method stores the providers once. Each later
 * get() pulls a value from every provider and hands them to newInstance, which calls the view
 * model constructor.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.set_password;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.user.SetPasswordUseCase;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetPasswordViewModel_Factory implements Factory<SetPasswordViewModel> {
  private final Provider<SetPasswordUseCase> setPasswordUseCaseProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private, so instances come only from create.
   */
  private SetPasswordViewModel_Factory(Provider<SetPasswordUseCase> setPasswordUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.setPasswordUseCaseProvider = setPasswordUseCaseProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public SetPasswordViewModel get() {
    // The providers are asked again on every call, so each get() builds a new view model. The
    // argument order must match the constructor's parameter order.
    return newInstance(setPasswordUseCaseProvider.get(), userStateManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static SetPasswordViewModel_Factory create(
      Provider<SetPasswordUseCase> setPasswordUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new SetPasswordViewModel_Factory(setPasswordUseCaseProvider, userStateManagerProvider, appEventTrackerProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, with no providers involved.
   */
  public static SetPasswordViewModel newInstance(SetPasswordUseCase setPasswordUseCase,
      UserStateManager userStateManager, AppEventTracker appEventTracker) {
    return new SetPasswordViewModel(setPasswordUseCase, userStateManager, appEventTracker);
  }
}

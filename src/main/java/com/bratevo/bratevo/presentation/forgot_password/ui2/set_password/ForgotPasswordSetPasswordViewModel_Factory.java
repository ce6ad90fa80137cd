/*
 * Builds ForgotPasswordSetPasswordViewModel objects for dependency injection. create wraps three
 * providers, for SetNewPasswordUseCase, TokenManager and AppEventTracker. Each get call draws one
 * value from each provider and passes them to newInstance in the constructor's parameter order.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2.set_password;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.forgot_password.SetNewPasswordUseCase;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ForgotPasswordSetPasswordViewModel_Factory implements Factory<ForgotPasswordSetPasswordViewModel> {
  private final Provider<SetNewPasswordUseCase> setNewPasswordUseCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  // Private, so instances come only through create; nothing is resolved until get is called.
  private ForgotPasswordSetPasswordViewModel_Factory(
      Provider<SetNewPasswordUseCase> setNewPasswordUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.setNewPasswordUseCaseProvider = setNewPasswordUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public ForgotPasswordSetPasswordViewModel get() {
    // The three providers are queried on every call, so whether view models share a TokenManager
    // or use case depends on how those providers are scoped. The argument order must match
    // newInstance: use case, token manager, tracker.
    return newInstance(setNewPasswordUseCaseProvider.get(), tokenManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static ForgotPasswordSetPasswordViewModel_Factory create(
      Provider<SetNewPasswordUseCase> setNewPasswordUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ForgotPasswordSetPasswordViewModel_Factory(setNewPasswordUseCaseProvider, tokenManagerProvider, appEventTrackerProvider);
  }

  // Lets a caller that already holds the three dependencies build the view model directly, without
  // any providers.
  public static ForgotPasswordSetPasswordViewModel newInstance(
      SetNewPasswordUseCase setNewPasswordUseCase, TokenManager tokenManager,
      AppEventTracker appEventTracker) {
    return new ForgotPasswordSetPasswordViewModel(setNewPasswordUseCase, tokenManager, appEventTracker);
  }
}

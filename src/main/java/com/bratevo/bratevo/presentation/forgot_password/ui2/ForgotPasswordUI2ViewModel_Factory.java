/*
 * Builds ForgotPasswordUI2ViewModel objects for dependency injection. create stores two providers.
 * Each get call pulls a RequestCodeUseCase and an AppEventTracker from those providers and hands
 * them to newInstance, which calls the view model's constructor.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.verify_account.RequestCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ForgotPasswordUI2ViewModel_Factory implements Factory<ForgotPasswordUI2ViewModel> {
  private final Provider<RequestCodeUseCase> requestCodeUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  // Private, so create is the only way to obtain this factory; it stores the providers and
  // resolves nothing until get runs.
  private ForgotPasswordUI2ViewModel_Factory(
      Provider<RequestCodeUseCase> requestCodeUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.requestCodeUseCaseProvider = requestCodeUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public ForgotPasswordUI2ViewModel get() {
    // Both providers are asked again on every call, so whether separate view models share a use
    // case or tracker depends on how those providers are scoped.
    return newInstance(requestCodeUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static ForgotPasswordUI2ViewModel_Factory create(
      Provider<RequestCodeUseCase> requestCodeUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ForgotPasswordUI2ViewModel_Factory(requestCodeUseCaseProvider, appEventTrackerProvider);
  }

  // Builds a view model directly from dependencies the caller already holds, bypassing the
  // providers.
  public static ForgotPasswordUI2ViewModel newInstance(RequestCodeUseCase requestCodeUseCase,
      AppEventTracker appEventTracker) {
    return new ForgotPasswordUI2ViewModel(requestCodeUseCase, appEventTracker);
  }
}

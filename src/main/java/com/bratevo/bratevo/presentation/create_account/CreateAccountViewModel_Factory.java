/*
 * Builds CreateAccountViewModel instances for Dagger from two providers that create() captures.
 * Each get() asks both providers for a value, in constructor parameter order, and passes the
 * values to newInstance, which calls the view model constructor. Nothing is cached, so every get()
 * produces a new view model.
 */
package com.bratevo.bratevo.presentation.create_account;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.create_account.CheckEmailUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  private final Provider<CheckEmailUseCase> checkEmailUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private CreateAccountViewModel_Factory(Provider<CheckEmailUseCase> checkEmailUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.checkEmailUseCaseProvider = checkEmailUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public CreateAccountViewModel get() {
    // If either provider throws, the view model constructor is never reached.
    return newInstance(checkEmailUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static CreateAccountViewModel_Factory create(
      Provider<CheckEmailUseCase> checkEmailUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new CreateAccountViewModel_Factory(checkEmailUseCaseProvider, appEventTrackerProvider);
  }

  public static CreateAccountViewModel newInstance(CheckEmailUseCase checkEmailUseCase,
      AppEventTracker appEventTracker) {
    return new CreateAccountViewModel(checkEmailUseCase, appEventTracker);
  }
}

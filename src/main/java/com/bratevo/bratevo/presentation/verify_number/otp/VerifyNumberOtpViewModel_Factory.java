/*
 * Builds VerifyNumberOtpViewModel instances for dependency injection. The factory stores four
 * providers: the two OTP use cases, the user-numbers use case and the event tracker. Each get()
 * call asks every provider for a value and passes the four results, in constructor order, to
 * newInstance, which calls the view model constructor. create() is the public way to build the
 * factory, because its constructor is private.
 */
package com.bratevo.bratevo.presentation.verify_number.otp;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.home.GetUserNumbersUseCase;
import com.bratevo.bratevo.domain.usecase.verify_number.VerifyNumberRequestOtpUseCase;
import com.bratevo.bratevo.domain.usecase.verify_number.VerifyNumberVerifyOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyNumberOtpViewModel_Factory implements Factory<VerifyNumberOtpViewModel> {
  /**
   * Held as providers rather than values, so dependencies are fetched only when get() builds a
   * view model, not when the factory is made.
   */
  private final Provider<VerifyNumberRequestOtpUseCase> verifyNumberRequestOtpUseCaseProvider;

  private final Provider<VerifyNumberVerifyOtpUseCase> verifyNumberVerifyOtpUseCaseProvider;

  private final Provider<GetUserNumbersUseCase> getUserNumbersUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private VerifyNumberOtpViewModel_Factory(
      Provider<VerifyNumberRequestOtpUseCase> verifyNumberRequestOtpUseCaseProvider,
      Provider<VerifyNumberVerifyOtpUseCase> verifyNumberVerifyOtpUseCaseProvider,
      Provider<GetUserNumbersUseCase> getUserNumbersUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.verifyNumberRequestOtpUseCaseProvider = verifyNumberRequestOtpUseCaseProvider;
    this.verifyNumberVerifyOtpUseCaseProvider = verifyNumberVerifyOtpUseCaseProvider;
    this.getUserNumbersUseCaseProvider = getUserNumbersUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public VerifyNumberOtpViewModel get() {
    // Arguments follow the constructor's parameter order, so adding or reordering a dependency
    // means changing this call, create, the constructor and newInstance together.
    return newInstance(verifyNumberRequestOtpUseCaseProvider.get(), verifyNumberVerifyOtpUseCaseProvider.get(), getUserNumbersUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static VerifyNumberOtpViewModel_Factory create(
      Provider<VerifyNumberRequestOtpUseCase> verifyNumberRequestOtpUseCaseProvider,
      Provider<VerifyNumberVerifyOtpUseCase> verifyNumberVerifyOtpUseCaseProvider,
      Provider<GetUserNumbersUseCase> getUserNumbersUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new VerifyNumberOtpViewModel_Factory(verifyNumberRequestOtpUseCaseProvider, verifyNumberVerifyOtpUseCaseProvider, getUserNumbersUseCaseProvider, appEventTrackerProvider);
  }

  /**
   * Static, so a view model can be built from ready values without any factory or providers.
   */
  public static VerifyNumberOtpViewModel newInstance(
      VerifyNumberRequestOtpUseCase verifyNumberRequestOtpUseCase,
      VerifyNumberVerifyOtpUseCase verifyNumberVerifyOtpUseCase,
      GetUserNumbersUseCase getUserNumbersUseCase, AppEventTracker appEventTracker) {
    return new VerifyNumberOtpViewModel(verifyNumberRequestOtpUseCase, verifyNumberVerifyOtpUseCase, getUserNumbersUseCase, appEventTracker);
  }
}

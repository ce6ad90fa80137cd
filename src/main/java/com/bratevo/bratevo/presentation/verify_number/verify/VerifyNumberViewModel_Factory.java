/*
 * Builds a VerifyNumberViewModel for the Dagger graph from four providers: OTP request, allowed
 * calling destinations, phone number formatting, and event tracking. create stores the providers.
 * Each get call takes one value from each provider and passes them to newInstance, which calls the
 * constructor. Nothing is cached, so each get returns a new view model.
 */
package com.bratevo.bratevo.presentation.verify_number.verify;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.call.GetFormattedPhoneNumberUseCase;
import com.bratevo.bratevo.domain.usecase.number.GetAllowedCallingDestinationsUseCase;
import com.bratevo.bratevo.domain.usecase.verify_number.VerifyNumberRequestOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyNumberViewModel_Factory implements Factory<VerifyNumberViewModel> {
  /**
   * Each dependency is held as a provider, so nothing is resolved until get is called.
   */
  private final Provider<VerifyNumberRequestOtpUseCase> verifyNumberRequestOtpUseCaseProvider;

  private final Provider<GetAllowedCallingDestinationsUseCase> getAllowedCallingDestinationsUseCaseProvider;

  private final Provider<GetFormattedPhoneNumberUseCase> getFormattedPhoneNumberUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private VerifyNumberViewModel_Factory(
      Provider<VerifyNumberRequestOtpUseCase> verifyNumberRequestOtpUseCaseProvider,
      Provider<GetAllowedCallingDestinationsUseCase> getAllowedCallingDestinationsUseCaseProvider,
      Provider<GetFormattedPhoneNumberUseCase> getFormattedPhoneNumberUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.verifyNumberRequestOtpUseCaseProvider = verifyNumberRequestOtpUseCaseProvider;
    this.getAllowedCallingDestinationsUseCaseProvider = getAllowedCallingDestinationsUseCaseProvider;
    this.getFormattedPhoneNumberUseCaseProvider = getFormattedPhoneNumberUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public VerifyNumberViewModel get() {
    // The four arguments follow constructor order: OTP use case, destinations use case, formatting
    // use case, then tracker. Adding or reordering a constructor parameter needs the same change
    // here, in create and in newInstance.
    return newInstance(verifyNumberRequestOtpUseCaseProvider.get(), getAllowedCallingDestinationsUseCaseProvider.get(), getFormattedPhoneNumberUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * create is the only way to build this factory, because the constructor is private.
   */
  public static VerifyNumberViewModel_Factory create(
      Provider<VerifyNumberRequestOtpUseCase> verifyNumberRequestOtpUseCaseProvider,
      Provider<GetAllowedCallingDestinationsUseCase> getAllowedCallingDestinationsUseCaseProvider,
      Provider<GetFormattedPhoneNumberUseCase> getFormattedPhoneNumberUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new VerifyNumberViewModel_Factory(verifyNumberRequestOtpUseCaseProvider, getAllowedCallingDestinationsUseCaseProvider, getFormattedPhoneNumberUseCaseProvider, appEventTrackerProvider);
  }

  /**
   * Static, so a caller that already holds all four dependencies can build the view model
   * directly, bypassing the providers.
   */
  public static VerifyNumberViewModel newInstance(
      VerifyNumberRequestOtpUseCase verifyNumberRequestOtpUseCase,
      GetAllowedCallingDestinationsUseCase getAllowedCallingDestinationsUseCase,
      GetFormattedPhoneNumberUseCase getFormattedPhoneNumberUseCase,
      AppEventTracker appEventTracker) {
    return new VerifyNumberViewModel(verifyNumberRequestOtpUseCase, getAllowedCallingDestinationsUseCase, getFormattedPhoneNumberUseCase, appEventTracker);
  }
}

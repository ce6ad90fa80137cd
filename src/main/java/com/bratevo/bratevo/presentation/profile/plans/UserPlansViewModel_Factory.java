/*
 * Builds UserPlansViewModel instances for Dagger from a user plans use case, a country details
 * bottom sheet use case and an event tracker. The factory holds one provider per dependency, and
 * each get() resolves all three when called and hands them to newInstance, which calls the
 * constructor. Factories can only come from create(), because the constructor is private.
 */
package com.bratevo.bratevo.presentation.profile.plans;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.destinations.CountryDetailsBottomSheetUseCase;
import com.bratevo.bratevo.domain.usecase.user_plans.UserPlansUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserPlansViewModel_Factory implements Factory<UserPlansViewModel> {
  private final Provider<UserPlansUseCase> userPlansUseCaseProvider;

  private final Provider<CountryDetailsBottomSheetUseCase> countryDetailsBottomSheetUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Stores the providers without invoking them, so resolution waits until get() runs.
   */
  private UserPlansViewModel_Factory(Provider<UserPlansUseCase> userPlansUseCaseProvider,
      Provider<CountryDetailsBottomSheetUseCase> countryDetailsBottomSheetUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.userPlansUseCaseProvider = userPlansUseCaseProvider;
    this.countryDetailsBottomSheetUseCaseProvider = countryDetailsBottomSheetUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public UserPlansViewModel get() {
    // Every call resolves all three providers again. Whether each object is shared or fresh
    // depends on its provider's binding.
    return newInstance(userPlansUseCaseProvider.get(), countryDetailsBottomSheetUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static UserPlansViewModel_Factory create(
      Provider<UserPlansUseCase> userPlansUseCaseProvider,
      Provider<CountryDetailsBottomSheetUseCase> countryDetailsBottomSheetUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new UserPlansViewModel_Factory(userPlansUseCaseProvider, countryDetailsBottomSheetUseCaseProvider, appEventTrackerProvider);
  }

  public static UserPlansViewModel newInstance(UserPlansUseCase userPlansUseCase,
      CountryDetailsBottomSheetUseCase countryDetailsBottomSheetUseCase,
      AppEventTracker appEventTracker) {
    // Arguments follow the constructor's order. All three types differ, so a mismatch fails to
    // compile.
    return new UserPlansViewModel(userPlansUseCase, countryDetailsBottomSheetUseCase, appEventTracker);
  }
}

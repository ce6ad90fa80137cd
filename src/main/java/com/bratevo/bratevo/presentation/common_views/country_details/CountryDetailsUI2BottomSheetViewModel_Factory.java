/*
 * Builds CountryDetailsUI2BottomSheetViewModel instances for Dagger from three dependencies: the
 * bottom-sheet use case, the localization manager and the event tracker. The factory keeps one
 * Provider per dependency. Each get() pulls one value from each Provider and passes the values to
 * newInstance, which calls the constructor.
 */
package com.bratevo.bratevo.presentation.common_views.country_details;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.destinations.CountryDetailsBottomSheetUseCase;
import com.bratevo.bratevo.presentation.common.LocalizationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CountryDetailsUI2BottomSheetViewModel_Factory implements Factory<CountryDetailsUI2BottomSheetViewModel> {
  /**
   * Providers are stored instead of values, so dependencies are resolved only when get() builds a
   * view model, not when the factory is created.
   */
  private final Provider<CountryDetailsBottomSheetUseCase> countryDetailsBottomSheetUseCaseProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private CountryDetailsUI2BottomSheetViewModel_Factory(
      Provider<CountryDetailsBottomSheetUseCase> countryDetailsBottomSheetUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.countryDetailsBottomSheetUseCaseProvider = countryDetailsBottomSheetUseCaseProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public CountryDetailsUI2BottomSheetViewModel get() {
    // The argument order must match newInstance's parameters: the use case, then the localization
    // manager, then the event tracker.
    return newInstance(countryDetailsBottomSheetUseCaseProvider.get(), localizationManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static CountryDetailsUI2BottomSheetViewModel_Factory create(
      Provider<CountryDetailsBottomSheetUseCase> countryDetailsBottomSheetUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    // The constructor is private, so this is the only way to obtain a factory; it stores the
    // providers without calling them.
    return new CountryDetailsUI2BottomSheetViewModel_Factory(countryDetailsBottomSheetUseCaseProvider, localizationManagerProvider, appEventTrackerProvider);
  }

  public static CountryDetailsUI2BottomSheetViewModel newInstance(
      CountryDetailsBottomSheetUseCase countryDetailsBottomSheetUseCase,
      LocalizationManager localizationManager, AppEventTracker appEventTracker) {
    // Calls the constructor directly with dependencies that are already resolved, bypassing the
    // providers.
    return new CountryDetailsUI2BottomSheetViewModel(countryDetailsBottomSheetUseCase, localizationManager, appEventTracker);
  }
}

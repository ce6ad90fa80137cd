/*
 * Builds CountryDetailsViewModel instances for Dagger from five providers that create() captures,
 * because the constructor is private. Each get() asks every provider for a value once, in the
 * order of the view model constructor's parameters. It hands the values to newInstance, which
 * calls that constructor directly. Nothing is cached, so each call yields a new view model built
 * from whatever the providers return at that moment. Callers that already hold the dependencies
 * can call newInstance themselves and skip the providers.
 */
package com.bratevo.bratevo.presentation.country_details;

import androidx.lifecycle.SavedStateHandle;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.destinations.CountryDetailsUseCase;
import com.bratevo.bratevo.presentation.common.LocalizationManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountryDetailsViewModel_Factory implements Factory<CountryDetailsViewModel> {
  private final Provider<CountryDetailsUseCase> countryDetailsUseCaseProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  // Supplies the SavedStateHandle passed as the last constructor argument; like the other
  // providers it is read only when get() runs, not when the factory is created.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private CountryDetailsViewModel_Factory(
      Provider<CountryDetailsUseCase> countryDetailsUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.countryDetailsUseCaseProvider = countryDetailsUseCaseProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CountryDetailsViewModel get() {
    // The providers are queried left to right, matching the constructor's parameter order; if one
    // throws, the view model constructor is never reached.
    return newInstance(countryDetailsUseCaseProvider.get(), localizationManagerProvider.get(), userStateManagerProvider.get(), appEventTrackerProvider.get(), savedStateHandleProvider.get());
  }

  public static CountryDetailsViewModel_Factory create(
      Provider<CountryDetailsUseCase> countryDetailsUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CountryDetailsViewModel_Factory(countryDetailsUseCaseProvider, localizationManagerProvider, userStateManagerProvider, appEventTrackerProvider, savedStateHandleProvider);
  }

  // Plain constructor call with no provider involvement; argument order must stay aligned with the
  // CountryDetailsViewModel constructor.
  public static CountryDetailsViewModel newInstance(CountryDetailsUseCase countryDetailsUseCase,
      LocalizationManager localizationManager, UserStateManager userStateManager,
      AppEventTracker appEventTracker, SavedStateHandle savedStateHandle) {
    return new CountryDetailsViewModel(countryDetailsUseCase, localizationManager, userStateManager, appEventTracker, savedStateHandle);
  }
}

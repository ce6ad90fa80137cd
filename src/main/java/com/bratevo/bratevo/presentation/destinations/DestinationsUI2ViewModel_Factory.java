/*
 * Builds DestinationsUI2ViewModel objects for Dagger from four providers: a destinations use case,
 * a sellable-states use case, a SharedPreferencesManager and an AppEventTracker. create stores the
 * providers, and each get call fetches one value from every provider and hands them to
 * newInstance, which calls the constructor.
 */
package com.bratevo.bratevo.presentation.destinations;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.destinations.DestinationsUseCase;
import com.bratevo.bratevo.domain.usecase.number.GetSellableStatesUseCase;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DestinationsUI2ViewModel_Factory implements Factory<DestinationsUI2ViewModel> {
  /**
   * Each provider field is set once in the constructor and read on every get call.
   */
  private final Provider<DestinationsUseCase> destinationsUseCaseProvider;

  private final Provider<GetSellableStatesUseCase> getSellableStatesUseCaseProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private DestinationsUI2ViewModel_Factory(Provider<DestinationsUseCase> destinationsUseCaseProvider,
      Provider<GetSellableStatesUseCase> getSellableStatesUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.destinationsUseCaseProvider = destinationsUseCaseProvider;
    this.getSellableStatesUseCaseProvider = getSellableStatesUseCaseProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public DestinationsUI2ViewModel get() {
    // Each call builds a new view model and fetches all four dependencies again, in the same order
    // as the constructor's parameters.
    return newInstance(destinationsUseCaseProvider.get(), getSellableStatesUseCaseProvider.get(), sharedPreferencesManagerProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Static entry point for wiring this factory; it only stores the providers and reads nothing
   * from them until get runs.
   */
  public static DestinationsUI2ViewModel_Factory create(
      Provider<DestinationsUseCase> destinationsUseCaseProvider,
      Provider<GetSellableStatesUseCase> getSellableStatesUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new DestinationsUI2ViewModel_Factory(destinationsUseCaseProvider, getSellableStatesUseCaseProvider, sharedPreferencesManagerProvider, appEventTrackerProvider);
  }

  /**
   * Calls the constructor directly, so callers that already hold the four dependencies can skip
   * the providers.
   */
  public static DestinationsUI2ViewModel newInstance(DestinationsUseCase destinationsUseCase,
      GetSellableStatesUseCase getSellableStatesUseCase,
      SharedPreferencesManager sharedPreferencesManager, AppEventTracker appEventTracker) {
    return new DestinationsUI2ViewModel(destinationsUseCase, getSellableStatesUseCase, sharedPreferencesManager, appEventTracker);
  }
}

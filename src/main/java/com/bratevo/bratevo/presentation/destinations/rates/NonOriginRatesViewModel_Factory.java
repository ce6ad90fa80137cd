/*
 * Builds NonOriginRatesViewModel objects for Dagger from four providers: the non-origin and origin
 * rates use cases, a SharedPreferencesManager and an AppEventTracker. create stores the providers,
 * and every get call reads one value from each and passes them to newInstance, which calls the
 * constructor.
 */
package com.bratevo.bratevo.presentation.destinations.rates;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.destinations.NonOriginRatesUseCase;
import com.bratevo.bratevo.domain.usecase.destinations.OriginRatesUseCase;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NonOriginRatesViewModel_Factory implements Factory<NonOriginRatesViewModel> {
  /**
   * Each provider field is assigned once in the constructor and read on every get call.
   */
  private final Provider<NonOriginRatesUseCase> nonOriginRatesUseCaseProvider;

  private final Provider<OriginRatesUseCase> originRatesUseCaseProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private NonOriginRatesViewModel_Factory(
      Provider<NonOriginRatesUseCase> nonOriginRatesUseCaseProvider,
      Provider<OriginRatesUseCase> originRatesUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.nonOriginRatesUseCaseProvider = nonOriginRatesUseCaseProvider;
    this.originRatesUseCaseProvider = originRatesUseCaseProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public NonOriginRatesViewModel get() {
    // Nothing is cached, so every call fetches the four dependencies again and returns a new view
    // model.
    return newInstance(nonOriginRatesUseCaseProvider.get(), originRatesUseCaseProvider.get(), sharedPreferencesManagerProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Only stores the providers; none of them is queried until get runs.
   */
  public static NonOriginRatesViewModel_Factory create(
      Provider<NonOriginRatesUseCase> nonOriginRatesUseCaseProvider,
      Provider<OriginRatesUseCase> originRatesUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new NonOriginRatesViewModel_Factory(nonOriginRatesUseCaseProvider, originRatesUseCaseProvider, sharedPreferencesManagerProvider, appEventTrackerProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold the four dependencies.
   */
  public static NonOriginRatesViewModel newInstance(
      NonOriginRatesUseCase nonOriginRatesUseCase, OriginRatesUseCase originRatesUseCase,
      SharedPreferencesManager sharedPreferencesManager, AppEventTracker appEventTracker) {
    return new NonOriginRatesViewModel(nonOriginRatesUseCase, originRatesUseCase, sharedPreferencesManager, appEventTracker);
  }
}

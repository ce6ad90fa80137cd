/*
 * Builds ActivateESIMViewModel instances for Dagger. The factory holds one provider for each
 * constructor dependency. Each get() call pulls a value from both providers and passes them
 * through newInstance to the constructor.
 */
package com.bratevo.bratevo.presentation.activate_esim.main;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.esim.CanIActivateESIMUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivateESIMViewModel_Factory implements Factory<ActivateESIMViewModel> {
  private final Provider<CanIActivateESIMUseCase> canIActivateESIMUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private ActivateESIMViewModel_Factory(
      Provider<CanIActivateESIMUseCase> canIActivateESIMUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.canIActivateESIMUseCaseProvider = canIActivateESIMUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public ActivateESIMViewModel get() {
    // Providers are resolved at call time, not when the factory is built, so each get() builds a
    // new view model from whatever the providers return at that moment.
    return newInstance(canIActivateESIMUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static ActivateESIMViewModel_Factory create(
      Provider<CanIActivateESIMUseCase> canIActivateESIMUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ActivateESIMViewModel_Factory(canIActivateESIMUseCaseProvider, appEventTrackerProvider);
  }

  public static ActivateESIMViewModel newInstance(CanIActivateESIMUseCase canIActivateESIMUseCase,
      AppEventTracker appEventTracker) {
    return new ActivateESIMViewModel(canIActivateESIMUseCase, appEventTracker);
  }
}

/*
 * Creates MultipleCountriesViewModel instances for injection from a localization manager provider
 * and an event tracker provider. create stores the two providers, and each get reads one value
 * from each provider and passes both to newInstance. newInstance just runs the constructor, so
 * callers that already hold the dependencies can use it directly.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.presentation.common.LocalizationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultipleCountriesViewModel_Factory implements Factory<MultipleCountriesViewModel> {
  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * The constructor is private; factories are obtained only through create.
   */
  private MultipleCountriesViewModel_Factory(
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.localizationManagerProvider = localizationManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public MultipleCountriesViewModel get() {
    return newInstance(localizationManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static MultipleCountriesViewModel_Factory create(
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new MultipleCountriesViewModel_Factory(localizationManagerProvider, appEventTrackerProvider);
  }

  public static MultipleCountriesViewModel newInstance(LocalizationManager localizationManager,
      AppEventTracker appEventTracker) {
    return new MultipleCountriesViewModel(localizationManager, appEventTracker);
  }
}

/*
 * Builds BenefitCodeDetailViewModel instances for dependency injection from two providers: one for
 * the localization manager and one for the event tracker. create wraps the providers once. Each
 * later call to get pulls a value from both providers and hands them to newInstance, which calls
 * the view model constructor directly. newInstance can also be called on its own when both
 * dependencies are already in hand.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.presentation.common.LocalizationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BenefitCodeDetailViewModel_Factory implements Factory<BenefitCodeDetailViewModel> {
  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * The constructor is private, so the only way to get a factory is create.
   */
  private BenefitCodeDetailViewModel_Factory(Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.localizationManagerProvider = localizationManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public BenefitCodeDetailViewModel get() {
    return newInstance(localizationManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static BenefitCodeDetailViewModel_Factory create(
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new BenefitCodeDetailViewModel_Factory(localizationManagerProvider, appEventTrackerProvider);
  }

  public static BenefitCodeDetailViewModel newInstance(
      LocalizationManager localizationManager, AppEventTracker appEventTracker) {
    return new BenefitCodeDetailViewModel(localizationManager, appEventTracker);
  }
}

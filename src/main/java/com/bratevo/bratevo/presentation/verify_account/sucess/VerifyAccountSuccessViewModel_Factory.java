/*
 * Builds VerifyAccountSuccessViewModel instances for dependency injection: the factory holds one
 * provider for the event tracker, and each get() call asks that provider for a tracker and hands
 * it to newInstance, which calls the view model constructor.
 */
package com.bratevo.bratevo.presentation.verify_account.sucess;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyAccountSuccessViewModel_Factory implements Factory<VerifyAccountSuccessViewModel> {
  private final Provider<AppEventTracker> appEventTrackerProvider;

  private VerifyAccountSuccessViewModel_Factory(Provider<AppEventTracker> appEventTrackerProvider) {
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public VerifyAccountSuccessViewModel get() {
    return newInstance(appEventTrackerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static VerifyAccountSuccessViewModel_Factory create(
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new VerifyAccountSuccessViewModel_Factory(appEventTrackerProvider);
  }

  public static VerifyAccountSuccessViewModel newInstance(AppEventTracker appEventTracker) {
    return new VerifyAccountSuccessViewModel(appEventTracker);
  }
}

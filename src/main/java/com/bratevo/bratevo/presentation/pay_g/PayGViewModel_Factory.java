/*
 * Builds PayGViewModel instances for Dagger: the factory keeps one provider of the event tracker,
 * and each get call takes a tracker from it and passes it to newInstance, which calls the view
 * model's constructor.
 */
package com.bratevo.bratevo.presentation.pay_g;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PayGViewModel_Factory implements Factory<PayGViewModel> {
  private final Provider<AppEventTracker> appEventTrackerProvider;

  private PayGViewModel_Factory(Provider<AppEventTracker> appEventTrackerProvider) {
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public PayGViewModel get() {
    // The provider is asked again on every call, and a new view model is returned each time.
    return newInstance(appEventTrackerProvider.get());
  }

  public static PayGViewModel_Factory create(
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new PayGViewModel_Factory(appEventTrackerProvider);
  }

  public static PayGViewModel newInstance(AppEventTracker appEventTracker) {
    return new PayGViewModel(appEventTracker);
  }
}

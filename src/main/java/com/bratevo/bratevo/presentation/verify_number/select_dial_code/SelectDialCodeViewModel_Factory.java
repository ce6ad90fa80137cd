/*
 * Builds a SelectDialCodeViewModel for the Dagger graph from one tracker provider. create stores
 * the provider. Each get call fetches a tracker and passes it to newInstance, which calls the
 * constructor, so every call returns a new view model.
 */
package com.bratevo.bratevo.presentation.verify_number.select_dial_code;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectDialCodeViewModel_Factory implements Factory<SelectDialCodeViewModel> {
  private final Provider<AppEventTracker> appEventTrackerProvider;

  private SelectDialCodeViewModel_Factory(Provider<AppEventTracker> appEventTrackerProvider) {
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public SelectDialCodeViewModel get() {
    return newInstance(appEventTrackerProvider.get());
  }

  public static SelectDialCodeViewModel_Factory create(
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new SelectDialCodeViewModel_Factory(appEventTrackerProvider);
  }

  /**
   * Static, so a caller that already has a tracker can build the view model without a provider.
   */
  public static SelectDialCodeViewModel newInstance(AppEventTracker appEventTracker) {
    return new SelectDialCodeViewModel(appEventTracker);
  }
}

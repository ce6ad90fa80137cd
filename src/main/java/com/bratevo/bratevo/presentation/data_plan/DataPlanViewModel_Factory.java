/*
 * Builds DataPlanViewModel objects for Dagger. create stores a provider of AppEventTracker, and
 * each get call fetches a tracker from it and hands it to newInstance, which calls the
 * constructor.
 */
package com.bratevo.bratevo.presentation.data_plan;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataPlanViewModel_Factory implements Factory<DataPlanViewModel> {
  private final Provider<AppEventTracker> appEventTrackerProvider;

  private DataPlanViewModel_Factory(Provider<AppEventTracker> appEventTrackerProvider) {
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public DataPlanViewModel get() {
    // Nothing is cached here, so every call builds a new view model and asks the provider again.
    return newInstance(appEventTrackerProvider.get());
  }

  public static DataPlanViewModel_Factory create(Provider<AppEventTracker> appEventTrackerProvider) {
    return new DataPlanViewModel_Factory(appEventTrackerProvider);
  }

  public static DataPlanViewModel newInstance(AppEventTracker appEventTracker) {
    return new DataPlanViewModel(appEventTracker);
  }
}

/*
 * Builds WaysToMessageViewModel for Dagger from its one dependency, the event tracker provider. It
 * is set up through create(), and each get() builds a new view model via newInstance.
 */
package com.bratevo.bratevo.presentation.landing.messages.ways_to_message;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WaysToMessageViewModel_Factory implements Factory<WaysToMessageViewModel> {
  private final Provider<AppEventTracker> appEventTrackerProvider;

  private WaysToMessageViewModel_Factory(Provider<AppEventTracker> appEventTrackerProvider) {
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public WaysToMessageViewModel get() {
    // The tracker is fetched from the provider on every call, not when the factory is created.
    return newInstance(appEventTrackerProvider.get());
  }

  public static WaysToMessageViewModel_Factory create(
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new WaysToMessageViewModel_Factory(appEventTrackerProvider);
  }

  public static WaysToMessageViewModel newInstance(AppEventTracker appEventTracker) {
    return new WaysToMessageViewModel(appEventTracker);
  }
}

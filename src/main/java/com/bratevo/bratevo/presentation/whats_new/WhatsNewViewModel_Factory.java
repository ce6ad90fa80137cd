/*
 * Builds WhatsNewViewModel instances for Dagger from a single AppEventTracker provider. create
 * stores the provider, get pulls a tracker from it, and newInstance calls the constructor.
 */
package com.bratevo.bratevo.presentation.whats_new;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WhatsNewViewModel_Factory implements Factory<WhatsNewViewModel> {
  private final Provider<AppEventTracker> appEventTrackerProvider;

  private WhatsNewViewModel_Factory(Provider<AppEventTracker> appEventTrackerProvider) {
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public WhatsNewViewModel get() {
    // The tracker is fetched anew on each call, so sharing depends on the tracker's own binding.
    return newInstance(appEventTrackerProvider.get());
  }

  public static WhatsNewViewModel_Factory create(
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new WhatsNewViewModel_Factory(appEventTrackerProvider);
  }

  public static WhatsNewViewModel newInstance(AppEventTracker appEventTracker) {
    return new WhatsNewViewModel(appEventTracker);
  }
}

/*
 * Builds LauncherSlidesViewModel instances from a single event tracker provider. create stores the
 * provider, and each get() queries it once and passes the result to newInstance. newInstance
 * always constructs a new view model and can also be called directly with a tracker.
 */
package com.bratevo.bratevo.presentation.launcher.slides;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LauncherSlidesViewModel_Factory implements Factory<LauncherSlidesViewModel> {
  private final Provider<AppEventTracker> appEventTrackerProvider;

  private LauncherSlidesViewModel_Factory(
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public LauncherSlidesViewModel get() {
    // A null provider given to create only shows up here, as a NullPointerException on the first
    // get().
    return newInstance(appEventTrackerProvider.get());
  }

  public static LauncherSlidesViewModel_Factory create(
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new LauncherSlidesViewModel_Factory(appEventTrackerProvider);
  }

  public static LauncherSlidesViewModel newInstance(AppEventTracker appEventTracker) {
    return new LauncherSlidesViewModel(appEventTracker);
  }
}

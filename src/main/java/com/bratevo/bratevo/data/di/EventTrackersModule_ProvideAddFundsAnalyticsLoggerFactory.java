/*
 * Builds the AddFundsAnalyticsLogger through EventTrackersModule on top of the AppEventTracker
 * taken from the injected Provider.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.domain.tracker.AddFundsAnalyticsLogger;
import com.bratevo.bratevo.domain.tracker.AppEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackersModule_ProvideAddFundsAnalyticsLoggerFactory implements Factory<AddFundsAnalyticsLogger> {
  private final Provider<AppEventTracker> appEventTrackerProvider;

  public EventTrackersModule_ProvideAddFundsAnalyticsLoggerFactory(Provider<AppEventTracker> appEventTrackerProvider) {
    // Holding the Provider puts off resolving the AppEventTracker until get() is called.
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public AddFundsAnalyticsLogger get() {
    // Each call resolves the tracker again and calls the module again; this class keeps no logger
    // instance between calls.
    return provideAddFundsAnalyticsLogger(appEventTrackerProvider.get());
  }

  public static EventTrackersModule_ProvideAddFundsAnalyticsLoggerFactory create(Provider<AppEventTracker> appEventTrackerProvider) {
    return new EventTrackersModule_ProvideAddFundsAnalyticsLoggerFactory(appEventTrackerProvider);
  }

  public static AddFundsAnalyticsLogger provideAddFundsAnalyticsLogger(AppEventTracker appEventTracker) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(EventTrackersModule.INSTANCE.provideAddFundsAnalyticsLogger(appEventTracker));
  }
}

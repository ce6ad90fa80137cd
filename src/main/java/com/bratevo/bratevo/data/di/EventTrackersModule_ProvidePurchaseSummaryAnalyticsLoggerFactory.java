/*
 * Produces a PurchaseSummaryAnalyticsLogger by taking an AppEventTracker from its provider and
 * passing it to EventTrackersModule. The logger is built on top of the tracker, so the tracker
 * binding must resolve whenever get() runs.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.tracker.PurchaseSummaryAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackersModule_ProvidePurchaseSummaryAnalyticsLoggerFactory implements Factory<PurchaseSummaryAnalyticsLogger> {
  /**
   * Typed as the AppEventTracker abstraction, so whatever binding the graph holds for it decides
   * which tracker the logger writes through.
   */
  private final Provider<AppEventTracker> appEventTrackerProvider;

  public EventTrackersModule_ProvidePurchaseSummaryAnalyticsLoggerFactory(Provider<AppEventTracker> appEventTrackerProvider) {
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public PurchaseSummaryAnalyticsLogger get() {
    // Each call resolves the tracker again and runs the module method again; this factory keeps no
    // result between calls.
    return providePurchaseSummaryAnalyticsLogger(appEventTrackerProvider.get());
  }

  public static EventTrackersModule_ProvidePurchaseSummaryAnalyticsLoggerFactory create(Provider<AppEventTracker> appEventTrackerProvider) {
    return new EventTrackersModule_ProvidePurchaseSummaryAnalyticsLoggerFactory(appEventTrackerProvider);
  }

  public static PurchaseSummaryAnalyticsLogger providePurchaseSummaryAnalyticsLogger(AppEventTracker appEventTracker) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(EventTrackersModule.INSTANCE.providePurchaseSummaryAnalyticsLogger(appEventTracker));
  }
}

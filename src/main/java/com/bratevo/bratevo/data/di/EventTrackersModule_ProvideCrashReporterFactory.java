/*
 * Supplies the CrashReporter from EventTrackersModule; the binding takes no dependencies, so one
 * stateless factory instance is shared through a lazily loaded holder class.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.domain.tracker.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventTrackersModule_ProvideCrashReporterFactory implements Factory<CrashReporter> {
  @Override
  public CrashReporter get() {
    // Each call asks the module again, and a null result throws NullPointerException.
    return provideCrashReporter();
  }

  public static EventTrackersModule_ProvideCrashReporterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrashReporter provideCrashReporter() {
    return Preconditions.checkNotNullFromProvides(EventTrackersModule.INSTANCE.provideCrashReporter());
  }

  private static final class InstanceHolder {
    private static final EventTrackersModule_ProvideCrashReporterFactory INSTANCE = new EventTrackersModule_ProvideCrashReporterFactory();
  }
}

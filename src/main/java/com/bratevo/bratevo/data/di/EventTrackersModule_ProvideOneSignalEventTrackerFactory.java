/*
 * Supplies OneSignalEventTracker from EventTrackersModule, which takes no inputs, so one factory
 * with no fields serves every caller through a holder class.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.domain.tracker.OneSignalEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventTrackersModule_ProvideOneSignalEventTrackerFactory implements Factory<OneSignalEventTracker> {
  @Override
  public OneSignalEventTracker get() {
    return provideOneSignalEventTracker();
  }

  public static EventTrackersModule_ProvideOneSignalEventTrackerFactory create() {
    // Returns the shared factory instead of a new one; it has no fields, so sharing it shares no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static OneSignalEventTracker provideOneSignalEventTracker() {
    return Preconditions.checkNotNullFromProvides(EventTrackersModule.INSTANCE.provideOneSignalEventTracker());
  }

  /**
   * The JVM initializes this class on first access to INSTANCE, so the factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final EventTrackersModule_ProvideOneSignalEventTrackerFactory INSTANCE = new EventTrackersModule_ProvideOneSignalEventTrackerFactory();
  }
}

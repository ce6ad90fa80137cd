/*
 * Builds a MixpanelEventTracker when asked, by taking a Context from its provider and passing it
 * to EventTrackersModule's provider method. The static create and provide methods let callers
 * either build the factory or run the provision step directly.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.domain.tracker.MixpanelEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackersModule_ProvideMixpanelEventTrackerFactory implements Factory<MixpanelEventTracker> {
  /**
   * The Context is not read here but on each get() call, so building the factory creates nothing.
   */
  private final Provider<Context> contextProvider;

  public EventTrackersModule_ProvideMixpanelEventTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelEventTracker get() {
    return provideMixpanelEventTracker(contextProvider.get());
  }

  public static EventTrackersModule_ProvideMixpanelEventTrackerFactory create(Provider<Context> contextProvider) {
    return new EventTrackersModule_ProvideMixpanelEventTrackerFactory(contextProvider);
  }

  public static MixpanelEventTracker provideMixpanelEventTracker(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(EventTrackersModule.INSTANCE.provideMixpanelEventTracker(context));
  }
}

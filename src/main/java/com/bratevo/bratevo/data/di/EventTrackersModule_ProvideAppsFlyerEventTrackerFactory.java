/*
 * Builds the AppsFlyerEventTracker through EventTrackersModule from a Context taken from the
 * injected Provider.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.domain.tracker.AppsFlyerEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackersModule_ProvideAppsFlyerEventTrackerFactory implements Factory<AppsFlyerEventTracker> {
  private final Provider<Context> contextProvider;

  public EventTrackersModule_ProvideAppsFlyerEventTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerEventTracker get() {
    // Each call fetches the Context and asks the module for a tracker again; this class caches
    // nothing, so single-instance behavior must come from the binding's scope.
    return provideAppsFlyerEventTracker(contextProvider.get());
  }

  public static EventTrackersModule_ProvideAppsFlyerEventTrackerFactory create(Provider<Context> contextProvider) {
    return new EventTrackersModule_ProvideAppsFlyerEventTrackerFactory(contextProvider);
  }

  public static AppsFlyerEventTracker provideAppsFlyerEventTracker(Context context) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(EventTrackersModule.INSTANCE.provideAppsFlyerEventTracker(context));
  }
}

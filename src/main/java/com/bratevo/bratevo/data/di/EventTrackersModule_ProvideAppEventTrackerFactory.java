package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.tracker.AppsFlyerEventTracker;
import com.bratevo.bratevo.domain.tracker.FirebaseEventTracker;
import com.bratevo.bratevo.domain.tracker.MixpanelEventTracker;
import com.bratevo.bratevo.domain.tracker.OneSignalEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AppEventTracker in EventTrackersModule from four tracker implementations: AppsFlyer,
 * Firebase, OneSignal and Mixpanel. Each comes from its own Provider and is resolved only when
 * get() runs, so constructing this factory creates none of them. The factory keeps no result, so
 * every get() builds the four trackers and the combined tracker again, subject to whatever scope
 * the bindings carry.
 */
public final class EventTrackersModule_ProvideAppEventTrackerFactory implements Factory<AppEventTracker> {
  private final Provider<AppsFlyerEventTracker> appsFlyerEventTrackerProvider;

  private final Provider<FirebaseEventTracker> firebaseEventTrackerProvider;

  private final Provider<OneSignalEventTracker> oneSignalEventTrackerProvider;

  private final Provider<MixpanelEventTracker> mixpanelEventTrackerProvider;

  /**
   * The constructor and create take the providers in the same order as provideAppEventTracker's
   * parameters; each Provider has a distinct type, so passing them in the wrong order would not
   * compile.
   */
  public EventTrackersModule_ProvideAppEventTrackerFactory(Provider<AppsFlyerEventTracker> appsFlyerEventTrackerProvider, Provider<FirebaseEventTracker> firebaseEventTrackerProvider, Provider<OneSignalEventTracker> oneSignalEventTrackerProvider, Provider<MixpanelEventTracker> mixpanelEventTrackerProvider) {
    this.appsFlyerEventTrackerProvider = appsFlyerEventTrackerProvider;
    this.firebaseEventTrackerProvider = firebaseEventTrackerProvider;
    this.oneSignalEventTrackerProvider = oneSignalEventTrackerProvider;
    this.mixpanelEventTrackerProvider = mixpanelEventTrackerProvider;
  }

  @Override
  public AppEventTracker get() {
    // Java evaluates the arguments left to right, so the trackers are resolved in the order
    // listed, and a failure while providing any one of them stops the AppEventTracker from being
    // built.
    return provideAppEventTracker(appsFlyerEventTrackerProvider.get(), firebaseEventTrackerProvider.get(), oneSignalEventTrackerProvider.get(), mixpanelEventTrackerProvider.get());
  }

  public static EventTrackersModule_ProvideAppEventTrackerFactory create(Provider<AppsFlyerEventTracker> appsFlyerEventTrackerProvider, Provider<FirebaseEventTracker> firebaseEventTrackerProvider, Provider<OneSignalEventTracker> oneSignalEventTrackerProvider, Provider<MixpanelEventTracker> mixpanelEventTrackerProvider) {
    return new EventTrackersModule_ProvideAppEventTrackerFactory(appsFlyerEventTrackerProvider, firebaseEventTrackerProvider, oneSignalEventTrackerProvider, mixpanelEventTrackerProvider);
  }

  public static AppEventTracker provideAppEventTracker(AppsFlyerEventTracker appsFlyerEventTracker, FirebaseEventTracker firebaseEventTracker, OneSignalEventTracker oneSignalEventTracker, MixpanelEventTracker mixpanelEventTracker) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(EventTrackersModule.INSTANCE.provideAppEventTracker(appsFlyerEventTracker, firebaseEventTracker, oneSignalEventTracker, mixpanelEventTracker));
  }
}

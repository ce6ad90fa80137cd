/*
 * Builds the FirebaseEventTracker through EventTrackersModule from a Context and a
 * UserStateManager, each taken from its own injected Provider.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.domain.tracker.FirebaseEventTracker;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackersModule_ProvideFirebaseEventTrackerFactory implements Factory<FirebaseEventTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  public EventTrackersModule_ProvideFirebaseEventTrackerFactory(Provider<Context> contextProvider, Provider<UserStateManager> userStateManagerProvider) {
    this.contextProvider = contextProvider;
    // Only the Providers are stored, so neither the Context nor the UserStateManager is resolved
    // until get() runs.
    this.userStateManagerProvider = userStateManagerProvider;
  }

  @Override
  public FirebaseEventTracker get() {
    // Java evaluates the arguments left to right, so the Context is resolved before the
    // UserStateManager; both are fetched again on each call, and nothing is cached.
    return provideFirebaseEventTracker(contextProvider.get(), userStateManagerProvider.get());
  }

  public static EventTrackersModule_ProvideFirebaseEventTrackerFactory create(Provider<Context> contextProvider, Provider<UserStateManager> userStateManagerProvider) {
    return new EventTrackersModule_ProvideFirebaseEventTrackerFactory(contextProvider, userStateManagerProvider);
  }

  public static FirebaseEventTracker provideFirebaseEventTracker(Context context, UserStateManager userStateManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(EventTrackersModule.INSTANCE.provideFirebaseEventTracker(context, userStateManager));
  }
}

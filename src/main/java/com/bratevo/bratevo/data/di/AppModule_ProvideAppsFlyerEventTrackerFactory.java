/*
 * Turns a Context from the injected provider into an AppsFlyerEventTracker through
 * AppModule.INSTANCE, and get() and the static helper follow the same path.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.domain.tracker.AppsFlyerEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppsFlyerEventTrackerFactory implements Factory<AppsFlyerEventTracker> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppsFlyerEventTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerEventTracker get() {
    // Each get() asks the provider again and makes a new module call, so no tracker is cached
    // here.
    return provideAppsFlyerEventTracker(contextProvider.get());
  }

  public static AppModule_ProvideAppsFlyerEventTrackerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppsFlyerEventTrackerFactory(contextProvider);
  }

  public static AppsFlyerEventTracker provideAppsFlyerEventTracker(Context context) {
    // Throws if the module returns null, so null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppsFlyerEventTracker(context));
  }
}

/*
 * Builds LauncherViewModel instances for Dagger from five providers held in fields. create wraps
 * the providers once. Each later get() asks every provider for its value and passes the results to
 * newInstance, which calls the view model constructor directly. newInstance can also be called on
 * its own when the five dependencies are already at hand.
 */
package com.bratevo.bratevo.presentation.launcher;

import com.bratevo.bratevo.common.DeeplinkManager;
import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.presentation.common.RemoteConfigManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LauncherViewModel_Factory implements Factory<LauncherViewModel> {
  // The fields hold providers rather than values, so no dependency is resolved until get() runs.
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  // The constructor is private, so create is the only way to build this factory; it stores
  // references without checks, and a null provider fails only inside get().
  private LauncherViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public LauncherViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // from the token manager to the event tracker. One get() makes five provider calls and returns
    // a new view model each time.
    return newInstance(tokenManagerProvider.get(), sharedPreferencesManagerProvider.get(), remoteConfigManagerProvider.get(), deeplinkManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static LauncherViewModel_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new LauncherViewModel_Factory(tokenManagerProvider, sharedPreferencesManagerProvider, remoteConfigManagerProvider, deeplinkManagerProvider, appEventTrackerProvider);
  }

  // The argument order must match the LauncherViewModel constructor, which get() relies on.
  public static LauncherViewModel newInstance(TokenManager tokenManager,
      SharedPreferencesManager sharedPreferencesManager, RemoteConfigManager remoteConfigManager,
      DeeplinkManager deeplinkManager, AppEventTracker appEventTracker) {
    return new LauncherViewModel(tokenManager, sharedPreferencesManager, remoteConfigManager, deeplinkManager, appEventTracker);
  }
}

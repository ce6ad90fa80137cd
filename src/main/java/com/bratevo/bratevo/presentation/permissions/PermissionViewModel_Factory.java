/*
 * Builds PermissionViewModel instances for Dagger. The factory holds one provider per constructor
 * dependency, and each get() call resolves all three providers at that moment and passes the
 * results to newInstance, which calls the constructor. Factories can only come from create(),
 * because the constructor is private. Callers that already hold the dependencies can call
 * newInstance directly.
 */
package com.bratevo.bratevo.presentation.permissions;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.presentation.common.PermissionManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  private PermissionViewModel_Factory(Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public PermissionViewModel get() {
    // Reads the providers in constructor order on every call. Whether each object is new or shared
    // depends on how its provider is bound.
    return newInstance(permissionManagerProvider.get(), sharedPreferencesManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static PermissionViewModel_Factory create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new PermissionViewModel_Factory(permissionManagerProvider, sharedPreferencesManagerProvider, appEventTrackerProvider);
  }

  public static PermissionViewModel newInstance(PermissionManager permissionManager,
      SharedPreferencesManager sharedPreferencesManager, AppEventTracker appEventTracker) {
    return new PermissionViewModel(permissionManager, sharedPreferencesManager, appEventTracker);
  }
}

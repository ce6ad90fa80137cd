/*
 * Builds HomeTabViewModel objects for Dagger from six dependencies: the home tab use case, the
 * OneSignal use case, shared preferences, the crash reporter, the permission manager and the event
 * tracker. create() stores one provider for each, and get() resolves all six and forwards them to
 * newInstance, which calls the constructor. The constructor is private, so factories come only
 * from create().
 */
package com.bratevo.bratevo.presentation.landing.home;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.tracker.CrashReporter;
import com.bratevo.bratevo.domain.usecase.home.HomeTabUseCase;
import com.bratevo.bratevo.domain.usecase.user.OneSignalUseCase;
import com.bratevo.bratevo.presentation.common.PermissionManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeTabViewModel_Factory implements Factory<HomeTabViewModel> {
  /**
   * Each field holds a provider, not a built object, so a dependency is obtained only when get()
   * is called.
   */
  private final Provider<HomeTabUseCase> homeTabUseCaseProvider;

  private final Provider<OneSignalUseCase> oneSignalUseCaseProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Only stores its arguments; no provider is called until get().
   */
  private HomeTabViewModel_Factory(Provider<HomeTabUseCase> homeTabUseCaseProvider,
      Provider<OneSignalUseCase> oneSignalUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.homeTabUseCaseProvider = homeTabUseCaseProvider;
    this.oneSignalUseCaseProvider = oneSignalUseCaseProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public HomeTabViewModel get() {
    // Creates a new HomeTabViewModel on every call. The six providers are called left to right in
    // constructor order, and an exception thrown by any of them stops construction before the view
    // model exists. Whether the same shared-preferences or permission manager object is reused
    // across calls depends on each dependency's binding.
    return newInstance(homeTabUseCaseProvider.get(), oneSignalUseCaseProvider.get(), sharedPreferencesManagerProvider.get(), crashReporterProvider.get(), permissionManagerProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a factory without resolving them.
   */
  public static HomeTabViewModel_Factory create(Provider<HomeTabUseCase> homeTabUseCaseProvider,
      Provider<OneSignalUseCase> oneSignalUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new HomeTabViewModel_Factory(homeTabUseCaseProvider, oneSignalUseCaseProvider, sharedPreferencesManagerProvider, crashReporterProvider, permissionManagerProvider, appEventTrackerProvider);
  }

  /**
   * Lets a caller with all six dependencies already built create the view model directly, without
   * providers. get() also goes through this method, so both routes end at the same constructor
   * call.
   */
  public static HomeTabViewModel newInstance(HomeTabUseCase homeTabUseCase,
      OneSignalUseCase oneSignalUseCase, SharedPreferencesManager sharedPreferencesManager,
      CrashReporter crashReporter, PermissionManager permissionManager,
      AppEventTracker appEventTracker) {
    return new HomeTabViewModel(homeTabUseCase, oneSignalUseCase, sharedPreferencesManager, crashReporter, permissionManager, appEventTracker);
  }
}

/*
 * Builds AddFundsUI2ViewModel instances for Dagger from six providers, one per constructor
 * argument. create() wraps the providers once. Every get() then resolves all six and forwards them
 * in constructor order through newInstance. Other code can also call newInstance directly with
 * dependencies it already has.
 */
package com.bratevo.bratevo.presentation.add_funds;

import com.bratevo.bratevo.domain.tracker.AddFundsAnalyticsLogger;
import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.add_funds.AddFundsUseCase;
import com.bratevo.bratevo.presentation.common.LocalizationManager;
import com.bratevo.bratevo.presentation.common.RemoteConfigManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddFundsUI2ViewModel_Factory implements Factory<AddFundsUI2ViewModel> {
  /**
   * Each field keeps its provider unresolved, so the dependency it yields is fetched on each get()
   * call.
   */
  private final Provider<AddFundsUseCase> addFundsUseCaseProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<AddFundsAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private, so instances come only through create(). It stores the providers without calling
   * them, so no dependency is resolved until get().
   */
  private AddFundsUI2ViewModel_Factory(Provider<AddFundsUseCase> addFundsUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AddFundsAnalyticsLogger> analyticsLoggerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.addFundsUseCaseProvider = addFundsUseCaseProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public AddFundsUI2ViewModel get() {
    // Each provider is queried on every call, left to right, as Java evaluates arguments. If any
    // provider throws, no view model is built. All six parameter types differ, so passing the
    // arguments in the wrong order would not type-check.
    return newInstance(addFundsUseCaseProvider.get(), localizationManagerProvider.get(), remoteConfigManagerProvider.get(), userStateManagerProvider.get(), analyticsLoggerProvider.get(), appEventTrackerProvider.get());
  }

  public static AddFundsUI2ViewModel_Factory create(
      Provider<AddFundsUseCase> addFundsUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AddFundsAnalyticsLogger> analyticsLoggerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new AddFundsUI2ViewModel_Factory(addFundsUseCaseProvider, localizationManagerProvider, remoteConfigManagerProvider, userStateManagerProvider, analyticsLoggerProvider, appEventTrackerProvider);
  }

  /**
   * Plain constructor call with no caching, so each call yields a separate view model.
   */
  public static AddFundsUI2ViewModel newInstance(AddFundsUseCase addFundsUseCase,
      LocalizationManager localizationManager, RemoteConfigManager remoteConfigManager,
      UserStateManager userStateManager, AddFundsAnalyticsLogger analyticsLogger,
      AppEventTracker appEventTracker) {
    return new AddFundsUI2ViewModel(addFundsUseCase, localizationManager, remoteConfigManager, userStateManager, analyticsLogger, appEventTracker);
  }
}

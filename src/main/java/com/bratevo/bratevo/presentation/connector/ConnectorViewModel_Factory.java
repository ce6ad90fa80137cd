/*
 * Constructs ConnectorViewModel for Dagger from five dependencies: the device manager,
 * shared-preferences manager, token manager, domain provider and event tracker. The factory keeps
 * one Provider per dependency. Each get() calls every Provider once and forwards the results to
 * newInstance in constructor order.
 */
package com.bratevo.bratevo.presentation.connector;

import com.bratevo.bratevo.common.DomainProvider;
import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectorViewModel_Factory implements Factory<ConnectorViewModel> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * Despite its name, this field holds a Provider of DomainProvider, not a DomainProvider; get()
   * unwraps it like the others.
   */
  private final Provider<DomainProvider> domainProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private ConnectorViewModel_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<DomainProvider> domainProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.domainProvider = domainProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public ConnectorViewModel get() {
    // Every call resolves all five providers again, so this factory caches nothing between view
    // models. The argument order must match the constructor's.
    return newInstance(deviceManagerProvider.get(), sharedPreferencesManagerProvider.get(), tokenManagerProvider.get(), domainProvider.get(), appEventTrackerProvider.get());
  }

  public static ConnectorViewModel_Factory create(Provider<DeviceManager> deviceManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<DomainProvider> domainProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    // This is the only route to a factory, because the constructor is private; no provider is
    // invoked here.
    return new ConnectorViewModel_Factory(deviceManagerProvider, sharedPreferencesManagerProvider, tokenManagerProvider, domainProvider, appEventTrackerProvider);
  }

  public static ConnectorViewModel newInstance(DeviceManager deviceManager,
      SharedPreferencesManager sharedPreferencesManager, TokenManager tokenManager,
      DomainProvider domainProvider, AppEventTracker appEventTracker) {
    // Builds the view model from dependencies that are already resolved, skipping the providers.
    return new ConnectorViewModel(deviceManager, sharedPreferencesManager, tokenManager, domainProvider, appEventTracker);
  }
}

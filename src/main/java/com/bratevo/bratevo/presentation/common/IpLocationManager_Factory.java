/*
 * Builds IpLocationManager objects, whose only dependency is GetSavedLocationFromIpUseCase. create
 * wraps that use case's provider, and each get resolves it and calls newInstance.
 */
package com.bratevo.bratevo.presentation.common;

import com.bratevo.bratevo.domain.usecase.location_from_ip.GetSavedLocationFromIpUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IpLocationManager_Factory implements Factory<IpLocationManager> {
  private final Provider<GetSavedLocationFromIpUseCase> getSavedLocationFromIpUseCaseProvider;

  private IpLocationManager_Factory(
      Provider<GetSavedLocationFromIpUseCase> getSavedLocationFromIpUseCaseProvider) {
    this.getSavedLocationFromIpUseCaseProvider = getSavedLocationFromIpUseCaseProvider;
  }

  @Override
  public IpLocationManager get() {
    // The use case is fetched again on every call. Two managers share one use case object only if
    // its provider returns a shared one.
    return newInstance(getSavedLocationFromIpUseCaseProvider.get());
  }

  public static IpLocationManager_Factory create(
      Provider<GetSavedLocationFromIpUseCase> getSavedLocationFromIpUseCaseProvider) {
    return new IpLocationManager_Factory(getSavedLocationFromIpUseCaseProvider);
  }

  public static IpLocationManager newInstance(
      GetSavedLocationFromIpUseCase getSavedLocationFromIpUseCase) {
    return new IpLocationManager(getSavedLocationFromIpUseCase);
  }
}

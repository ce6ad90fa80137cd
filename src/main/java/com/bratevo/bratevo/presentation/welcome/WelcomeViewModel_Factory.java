/*
 * Builds WelcomeViewModel instances for Dagger. create stores providers for the eSIM country info
 * use case, the token manager and the event tracker. Each get call pulls one value from each
 * provider and hands them to newInstance, which passes them to the constructor in that same order.
 */
package com.bratevo.bratevo.presentation.welcome;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.esim.ESIMCountryInfoV3UseCase;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<ESIMCountryInfoV3UseCase> esimCountryInfoV3UseCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private WelcomeViewModel_Factory(
      Provider<ESIMCountryInfoV3UseCase> esimCountryInfoV3UseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.esimCountryInfoV3UseCaseProvider = esimCountryInfoV3UseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // All three providers are queried on every call, so whether the view model shares dependencies
    // with others depends on their bindings, not on this factory.
    return newInstance(esimCountryInfoV3UseCaseProvider.get(), tokenManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<ESIMCountryInfoV3UseCase> esimCountryInfoV3UseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new WelcomeViewModel_Factory(esimCountryInfoV3UseCaseProvider, tokenManagerProvider, appEventTrackerProvider);
  }

  /**
   * Static entry for callers that already hold the dependencies; argument order must match the
   * WelcomeViewModel constructor.
   */
  public static WelcomeViewModel newInstance(ESIMCountryInfoV3UseCase esimCountryInfoV3UseCase,
      TokenManager tokenManager, AppEventTracker appEventTracker) {
    return new WelcomeViewModel(esimCountryInfoV3UseCase, tokenManager, appEventTracker);
  }
}

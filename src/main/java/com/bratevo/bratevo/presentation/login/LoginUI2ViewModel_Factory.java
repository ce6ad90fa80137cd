/*
 * Builds LoginUI2ViewModel instances for Dagger from eight providers: three login use cases, a
 * device manager, the application Context, a token manager, a domain provider and an event
 * tracker. create stores the providers once. Every get() resolves all eight and passes them to
 * newInstance, which calls the view model constructor. No provider is queried before get(), so a
 * failing dependency surfaces only when a view model is first requested.
 */
package com.bratevo.bratevo.presentation.login;

import android.content.Context;

import com.bratevo.bratevo.common.DomainProvider;
import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.login.CheckGuestUseCase;
import com.bratevo.bratevo.domain.usecase.login.SSOLoginUseCase;
import com.bratevo.bratevo.domain.usecase.sso.FacebookClientLoginUseCase;
import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginUI2ViewModel_Factory implements Factory<LoginUI2ViewModel> {
  private final Provider<CheckGuestUseCase> checkGuestUseCaseProvider;

  private final Provider<SSOLoginUseCase> ssoLoginUseCaseProvider;

  private final Provider<FacebookClientLoginUseCase> facebookClientLoginUseCaseProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  // This Context is passed to the constructor as applicationContext; it is fetched anew from this
  // provider on every get().
  private final Provider<Context> applicationContextProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  // Unlike the other fields, this one has no Provider suffix in its name. Its get() returns a
  // DomainProvider, which becomes the constructor's domainProvider argument.
  private final Provider<DomainProvider> domainProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  // The constructor is private, so instances come only from create; it copies references without
  // null checks.
  private LoginUI2ViewModel_Factory(Provider<CheckGuestUseCase> checkGuestUseCaseProvider,
      Provider<SSOLoginUseCase> ssoLoginUseCaseProvider,
      Provider<FacebookClientLoginUseCase> facebookClientLoginUseCaseProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<Context> applicationContextProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<DomainProvider> domainProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.checkGuestUseCaseProvider = checkGuestUseCaseProvider;
    this.ssoLoginUseCaseProvider = ssoLoginUseCaseProvider;
    this.facebookClientLoginUseCaseProvider = facebookClientLoginUseCaseProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.domainProvider = domainProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public LoginUI2ViewModel get() {
    // get() makes eight provider calls, left to right in constructor order from
    // checkGuestUseCaseProvider to appEventTrackerProvider. It then builds one new
    // LoginUI2ViewModel, so two calls never share a view model, even if the providers return
    // shared objects.
    return newInstance(checkGuestUseCaseProvider.get(), ssoLoginUseCaseProvider.get(), facebookClientLoginUseCaseProvider.get(), deviceManagerProvider.get(), applicationContextProvider.get(), tokenManagerProvider.get(), domainProvider.get(), appEventTrackerProvider.get());
  }

  public static LoginUI2ViewModel_Factory create(
      Provider<CheckGuestUseCase> checkGuestUseCaseProvider,
      Provider<SSOLoginUseCase> ssoLoginUseCaseProvider,
      Provider<FacebookClientLoginUseCase> facebookClientLoginUseCaseProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<Context> applicationContextProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<DomainProvider> domainProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new LoginUI2ViewModel_Factory(checkGuestUseCaseProvider, ssoLoginUseCaseProvider, facebookClientLoginUseCaseProvider, deviceManagerProvider, applicationContextProvider, tokenManagerProvider, domainProvider, appEventTrackerProvider);
  }

  // The parameter order must match the LoginUI2ViewModel constructor, and both get() and create
  // follow it. Reordering the parameters here means reordering the other two as well.
  public static LoginUI2ViewModel newInstance(CheckGuestUseCase checkGuestUseCase,
      SSOLoginUseCase ssoLoginUseCase, FacebookClientLoginUseCase facebookClientLoginUseCase,
      DeviceManager deviceManager, Context applicationContext, TokenManager tokenManager,
      DomainProvider domainProvider, AppEventTracker appEventTracker) {
    return new LoginUI2ViewModel(checkGuestUseCase, ssoLoginUseCase, facebookClientLoginUseCase, deviceManager, applicationContext, tokenManager, domainProvider, appEventTracker);
  }
}

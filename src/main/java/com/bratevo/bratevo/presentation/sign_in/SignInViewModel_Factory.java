/*
 * Builds SignInViewModel objects for Dagger from sixteen providers. They cover sign-in and SSO use
 * cases, user and SIP credential lookups, device, location, token, preferences and config
 * managers, two event trackers and a Context. The constructor or create only stores the providers.
 * Each get() asks all sixteen for a value in declaration order and passes them to newInstance,
 * which runs the view model constructor. No view model is kept, so each get() builds a new one,
 * and any reuse of dependencies across calls depends on the providers.
 */
package com.bratevo.bratevo.presentation.sign_in;

import android.content.Context;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.tracker.AppsFlyerEventTracker;
import com.bratevo.bratevo.domain.usecase.code_verification.GetCodeVerificationAgainUseCase;
import com.bratevo.bratevo.domain.usecase.get_onboarding_status.GetOnboardingStatusUseCase;
import com.bratevo.bratevo.domain.usecase.sign_in.PostSignInUseCase;
import com.bratevo.bratevo.domain.usecase.sso_login.PostSsoLoginUseCase;
import com.bratevo.bratevo.domain.usecase.user.GetUserUseCase;
import com.bratevo.bratevo.domain.usecase.user_sip_credentials.GetUserSipCredentialsUseCase;
import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.LocationManager;
import com.bratevo.bratevo.presentation.common.ReCaptchaManager;
import com.bratevo.bratevo.presentation.common.RemoteConfigManager;
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<PostSignInUseCase> signInUseCaseProvider;

  private final Provider<PostSsoLoginUseCase> ssoLoginUseCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<GetCodeVerificationAgainUseCase> getCodeVerificationAgainUseCaseProvider;

  private final Provider<GetOnboardingStatusUseCase> getOnboardingStatusUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetUserSipCredentialsUseCase> getUserSipCredentialsUseCaseProvider;

  private final Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<ReCaptchaManager> reCaptchaManagerProvider;

  /**
   * This tracker and the AppEventTracker in the last field are separate dependencies, passed to
   * the view model as two distinct arguments.
   */
  private final Provider<AppsFlyerEventTracker> appsFlyerEventTrackerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Only the Context type is declared here. Which Context the provider returns is decided where
   * its binding lives, and the view model receives it as appContext.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Stores all sixteen providers and calls none, so a dependency that fails to resolve shows up
   * only when get() runs.
   */
  public SignInViewModel_Factory(Provider<PostSignInUseCase> signInUseCaseProvider,
      Provider<PostSsoLoginUseCase> ssoLoginUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<GetCodeVerificationAgainUseCase> getCodeVerificationAgainUseCaseProvider,
      Provider<GetOnboardingStatusUseCase> getOnboardingStatusUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetUserSipCredentialsUseCase> getUserSipCredentialsUseCaseProvider,
      Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReCaptchaManager> reCaptchaManagerProvider,
      Provider<AppsFlyerEventTracker> appsFlyerEventTrackerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Context> appContextProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.ssoLoginUseCaseProvider = ssoLoginUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.getCodeVerificationAgainUseCaseProvider = getCodeVerificationAgainUseCaseProvider;
    this.getOnboardingStatusUseCaseProvider = getOnboardingStatusUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getUserSipCredentialsUseCaseProvider = getUserSipCredentialsUseCaseProvider;
    this.bratevoLinphoneManagerProvider = bratevoLinphoneManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.reCaptchaManagerProvider = reCaptchaManagerProvider;
    this.appsFlyerEventTrackerProvider = appsFlyerEventTrackerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.appContextProvider = appContextProvider;
    // Every field is final and assigned once here, so the providers cannot be replaced after
    // construction.
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public SignInViewModel get() {
    // Arguments run left to right, so providers are queried from signInUseCaseProvider through
    // appEventTrackerProvider. For example, if locationManagerProvider, the tenth, throws, the
    // nine before it have already been asked and the view model is never constructed.
    return newInstance(signInUseCaseProvider.get(), ssoLoginUseCaseProvider.get(), tokenManagerProvider.get(), deviceManagerProvider.get(), getCodeVerificationAgainUseCaseProvider.get(), getOnboardingStatusUseCaseProvider.get(), getUserUseCaseProvider.get(), getUserSipCredentialsUseCaseProvider.get(), bratevoLinphoneManagerProvider.get(), locationManagerProvider.get(), remoteConfigManagerProvider.get(), reCaptchaManagerProvider.get(), appsFlyerEventTrackerProvider.get(), sharedPreferencesManagerProvider.get(), appContextProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor; each call returns a new factory holding the given
   * providers.
   */
  public static SignInViewModel_Factory create(Provider<PostSignInUseCase> signInUseCaseProvider,
      Provider<PostSsoLoginUseCase> ssoLoginUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<GetCodeVerificationAgainUseCase> getCodeVerificationAgainUseCaseProvider,
      Provider<GetOnboardingStatusUseCase> getOnboardingStatusUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetUserSipCredentialsUseCase> getUserSipCredentialsUseCaseProvider,
      Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReCaptchaManager> reCaptchaManagerProvider,
      Provider<AppsFlyerEventTracker> appsFlyerEventTrackerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Context> appContextProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    // Forwards the providers positionally, so the parameter lists of create and the constructor
    // must stay in the same order.
    return new SignInViewModel_Factory(signInUseCaseProvider, ssoLoginUseCaseProvider, tokenManagerProvider, deviceManagerProvider, getCodeVerificationAgainUseCaseProvider, getOnboardingStatusUseCaseProvider, getUserUseCaseProvider, getUserSipCredentialsUseCaseProvider, bratevoLinphoneManagerProvider, locationManagerProvider, remoteConfigManagerProvider, reCaptchaManagerProvider, appsFlyerEventTrackerProvider, sharedPreferencesManagerProvider, appContextProvider, appEventTrackerProvider);
  }

  /**
   * Arguments pass straight to the SignInViewModel constructor in this order, and get() feeds them
   * in the same order. Adding or moving a dependency therefore means changing the fields,
   * constructor, create, get and this method together.
   */
  public static SignInViewModel newInstance(PostSignInUseCase signInUseCase,
      PostSsoLoginUseCase ssoLoginUseCase, TokenManager tokenManager,
      DeviceManager deviceManager,
      GetCodeVerificationAgainUseCase getCodeVerificationAgainUseCase,
      GetOnboardingStatusUseCase getOnboardingStatusUseCase, GetUserUseCase getUserUseCase,
      GetUserSipCredentialsUseCase getUserSipCredentialsUseCase,
      BratevoLinphoneManager bratevoLinphoneManager, LocationManager locationManager,
      RemoteConfigManager remoteConfigManager, ReCaptchaManager reCaptchaManager,
      AppsFlyerEventTracker appsFlyerEventTracker,
      SharedPreferencesManager sharedPreferencesManager, Context appContext,
      AppEventTracker appEventTracker) {
    return new SignInViewModel(signInUseCase, ssoLoginUseCase, tokenManager, deviceManager, getCodeVerificationAgainUseCase, getOnboardingStatusUseCase, getUserUseCase, getUserSipCredentialsUseCase, bratevoLinphoneManager, locationManager, remoteConfigManager, reCaptchaManager, appsFlyerEventTracker, sharedPreferencesManager, appContext, appEventTracker);
  }
}

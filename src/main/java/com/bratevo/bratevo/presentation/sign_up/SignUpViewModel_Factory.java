/*
 * Builds SignUpViewModel instances for dependency injection by holding one Provider per
 * constructor dependency, sixteen in all. The constructor and create only store the providers, and
 * nothing is resolved until get() runs. get() asks each provider for its value in constructor
 * order and passes the values to newInstance, which calls the SignUpViewModel constructor.
 * newInstance can also be called directly with values already in hand, bypassing the providers.
 * The only state is the final provider fields, so one factory can serve repeated get() calls.
 */
package com.bratevo.bratevo.presentation.sign_up;

import android.content.Context;

import com.bratevo.bratevo.domain.tracker.AppsFlyerEventTracker;
import com.bratevo.bratevo.domain.usecase.code_verification.GetCodeVerificationAgainUseCase;
import com.bratevo.bratevo.domain.usecase.get_onboarding_status.GetOnboardingStatusUseCase;
import com.bratevo.bratevo.domain.usecase.sign_in.PostSignInUseCase;
import com.bratevo.bratevo.domain.usecase.sign_up.PostSignUpUseCase;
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

/**
 * Implements Dagger's Factory, so the injector can treat this class as a Provider of
 * SignUpViewModel; each get() returns the result of a new constructor call, never a cached view
 * model.
 */
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  /**
   * Each field holds the source for one constructor argument, not the argument itself; values are
   * pulled only in get(), so a provider whose binding is scoped or costly is touched only when a
   * view model is built.
   */
  private final Provider<PostSignUpUseCase> signUpUseCaseProvider;

  private final Provider<PostSsoLoginUseCase> ssoLoginUseCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<GetCodeVerificationAgainUseCase> getCodeVerificationAgainUseCaseProvider;

  private final Provider<PostSignInUseCase> signInUseCaseProvider;

  private final Provider<GetOnboardingStatusUseCase> getOnboardingStatusUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetUserSipCredentialsUseCase> getUserSipCredentialsUseCaseProvider;

  private final Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<ReCaptchaManager> reCaptchaManagerProvider;

  private final Provider<AppsFlyerEventTracker> appsFlyerEventTrackerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * The Context arrives through a provider like every other dependency and is passed unchanged as
   * the last constructor argument.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Stores the providers without checking them; a null provider is only noticed when get() calls
   * it and throws NullPointerException.
   */
  public SignUpViewModel_Factory(Provider<PostSignUpUseCase> signUpUseCaseProvider,
      Provider<PostSsoLoginUseCase> ssoLoginUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<GetCodeVerificationAgainUseCase> getCodeVerificationAgainUseCaseProvider,
      Provider<PostSignInUseCase> signInUseCaseProvider,
      Provider<GetOnboardingStatusUseCase> getOnboardingStatusUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetUserSipCredentialsUseCase> getUserSipCredentialsUseCaseProvider,
      Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReCaptchaManager> reCaptchaManagerProvider,
      Provider<AppsFlyerEventTracker> appsFlyerEventTrackerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Context> appContextProvider) {
    // Plain assignment in declaration order; the fields are final, so the set of providers cannot
    // change after construction.
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.ssoLoginUseCaseProvider = ssoLoginUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.getCodeVerificationAgainUseCaseProvider = getCodeVerificationAgainUseCaseProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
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
  }

  @Override
  public SignUpViewModel get() {
    // Java evaluates these arguments left to right, sign-up first and app context last, so if one
    // provider throws, the providers after it are never called and no view model is created.
    return newInstance(signUpUseCaseProvider.get(), ssoLoginUseCaseProvider.get(), tokenManagerProvider.get(), deviceManagerProvider.get(), getCodeVerificationAgainUseCaseProvider.get(), signInUseCaseProvider.get(), getOnboardingStatusUseCaseProvider.get(), getUserUseCaseProvider.get(), getUserSipCredentialsUseCaseProvider.get(), bratevoLinphoneManagerProvider.get(), locationManagerProvider.get(), remoteConfigManagerProvider.get(), reCaptchaManagerProvider.get(), appsFlyerEventTrackerProvider.get(), sharedPreferencesManagerProvider.get(), appContextProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same sixteen providers in the
   * same order; it resolves nothing itself.
   */
  public static SignUpViewModel_Factory create(Provider<PostSignUpUseCase> signUpUseCaseProvider,
      Provider<PostSsoLoginUseCase> ssoLoginUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<GetCodeVerificationAgainUseCase> getCodeVerificationAgainUseCaseProvider,
      Provider<PostSignInUseCase> signInUseCaseProvider,
      Provider<GetOnboardingStatusUseCase> getOnboardingStatusUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetUserSipCredentialsUseCase> getUserSipCredentialsUseCaseProvider,
      Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReCaptchaManager> reCaptchaManagerProvider,
      Provider<AppsFlyerEventTracker> appsFlyerEventTrackerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Context> appContextProvider) {
    return new SignUpViewModel_Factory(signUpUseCaseProvider, ssoLoginUseCaseProvider, tokenManagerProvider, deviceManagerProvider, getCodeVerificationAgainUseCaseProvider, signInUseCaseProvider, getOnboardingStatusUseCaseProvider, getUserUseCaseProvider, getUserSipCredentialsUseCaseProvider, bratevoLinphoneManagerProvider, locationManagerProvider, remoteConfigManagerProvider, reCaptchaManagerProvider, appsFlyerEventTrackerProvider, sharedPreferencesManagerProvider, appContextProvider);
  }

  /**
   * Builds a view model from already-resolved dependencies, so a caller holding the instances can
   * skip providers entirely; get() routes through here, so both paths share one constructor call.
   */
  public static SignUpViewModel newInstance(PostSignUpUseCase signUpUseCase,
      PostSsoLoginUseCase ssoLoginUseCase, TokenManager tokenManager, DeviceManager deviceManager,
      GetCodeVerificationAgainUseCase getCodeVerificationAgainUseCase,
      PostSignInUseCase signInUseCase, GetOnboardingStatusUseCase getOnboardingStatusUseCase,
      GetUserUseCase getUserUseCase, GetUserSipCredentialsUseCase getUserSipCredentialsUseCase,
      BratevoLinphoneManager bratevoLinphoneManager, LocationManager locationManager,
      RemoteConfigManager remoteConfigManager, ReCaptchaManager reCaptchaManager,
      AppsFlyerEventTracker appsFlyerEventTracker, SharedPreferencesManager sharedPreferencesManager,
      Context appContext) {
    // Arguments are passed by position, so adding, removing or reordering a SignUpViewModel
    // constructor parameter needs the same change here, in get(), in create and in the
    // constructor; every parameter type is distinct, so a mismatch fails to compile rather than
    // silently swapping values.
    return new SignUpViewModel(signUpUseCase, ssoLoginUseCase, tokenManager, deviceManager, getCodeVerificationAgainUseCase, signInUseCase, getOnboardingStatusUseCase, getUserUseCase, getUserSipCredentialsUseCase, bratevoLinphoneManager, locationManager, remoteConfigManager, reCaptchaManager, appsFlyerEventTracker, sharedPreferencesManager, appContext);
  }
}

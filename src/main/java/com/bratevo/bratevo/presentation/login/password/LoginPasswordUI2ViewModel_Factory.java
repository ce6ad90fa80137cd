/*
 * Builds a LoginPasswordUI2ViewModel from six dependencies held as Dagger providers, one of which
 * is the application Context. create stores the providers, and each call to get resolves all six
 * and passes them in constructor order to newInstance. The factory holds no other state, so the
 * lifetime of each dependency comes from its binding in the graph.
 */
package com.bratevo.bratevo.presentation.login.password;

import android.content.Context;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.RecaptchaUseCase;
import com.bratevo.bratevo.domain.usecase.login.LoginUseCase;
import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginPasswordUI2ViewModel_Factory implements Factory<LoginPasswordUI2ViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<RecaptchaUseCase> recaptchaUseCaseProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private, so instances come only through create. No provider is checked for null here, so a
   * null one shows up only when get calls it.
   */
  private LoginPasswordUI2ViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RecaptchaUseCase> recaptchaUseCaseProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<Context> applicationContextProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.recaptchaUseCaseProvider = recaptchaUseCaseProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public LoginPasswordUI2ViewModel get() {
    // Resolves every provider on each call and constructs a new view model each time. Because the
    // six parameter types all differ, a reordering mistake here would fail to compile.
    return newInstance(loginUseCaseProvider.get(), recaptchaUseCaseProvider.get(), deviceManagerProvider.get(), applicationContextProvider.get(), tokenManagerProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so nothing is built until get runs.
   */
  public static LoginPasswordUI2ViewModel_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RecaptchaUseCase> recaptchaUseCaseProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<Context> applicationContextProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new LoginPasswordUI2ViewModel_Factory(loginUseCaseProvider, recaptchaUseCaseProvider, deviceManagerProvider, applicationContextProvider, tokenManagerProvider, appEventTrackerProvider);
  }

  /**
   * Constructs the view model from instances the caller already holds. get uses this same method,
   * so both paths build the view model the same way.
   */
  public static LoginPasswordUI2ViewModel newInstance(LoginUseCase loginUseCase,
      RecaptchaUseCase recaptchaUseCase, DeviceManager deviceManager, Context applicationContext,
      TokenManager tokenManager, AppEventTracker appEventTracker) {
    return new LoginPasswordUI2ViewModel(loginUseCase, recaptchaUseCase, deviceManager, applicationContext, tokenManager, appEventTracker);
  }
}

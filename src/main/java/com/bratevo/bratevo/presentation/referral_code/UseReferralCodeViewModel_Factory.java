/*
 * Builds UseReferralCodeViewModel objects for Dagger from six providers. The constructor or create
 * stores them, and each get() takes one value from every provider and passes them to newInstance,
 * which calls the view model constructor. A new view model comes back on every get(); whether the
 * dependencies themselves are reused is left to the providers.
 */
package com.bratevo.bratevo.presentation.referral_code;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.referral_code.PostSubmitReferralCodeUseCase;
import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.ReCaptchaManager;
import com.bratevo.bratevo.presentation.common.RemoteConfigManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseReferralCodeViewModel_Factory implements Factory<UseReferralCodeViewModel> {
  private final Provider<PostSubmitReferralCodeUseCase> postSubmitReferralCodeUseCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<ReCaptchaManager> reCaptchaManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Stores the providers without calling any, so resolution happens only in get().
   */
  public UseReferralCodeViewModel_Factory(
      Provider<PostSubmitReferralCodeUseCase> postSubmitReferralCodeUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReCaptchaManager> reCaptchaManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.postSubmitReferralCodeUseCaseProvider = postSubmitReferralCodeUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.reCaptchaManagerProvider = reCaptchaManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public UseReferralCodeViewModel get() {
    // Providers are asked left to right, starting with the referral use case provider. An
    // exception from any of them leaves get() before the view model exists.
    return newInstance(postSubmitReferralCodeUseCaseProvider.get(), tokenManagerProvider.get(), deviceManagerProvider.get(), remoteConfigManagerProvider.get(), reCaptchaManagerProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor; returns a new factory per call.
   */
  public static UseReferralCodeViewModel_Factory create(
      Provider<PostSubmitReferralCodeUseCase> postSubmitReferralCodeUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReCaptchaManager> reCaptchaManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new UseReferralCodeViewModel_Factory(postSubmitReferralCodeUseCaseProvider, tokenManagerProvider, deviceManagerProvider, remoteConfigManagerProvider, reCaptchaManagerProvider, appEventTrackerProvider);
  }

  /**
   * Unlike the purchase summary factory, the device manager comes before the remote config and
   * ReCaptchaManager arguments here. Arguments reach the constructor in exactly this order, so
   * get() and this method must change together.
   */
  public static UseReferralCodeViewModel newInstance(
      PostSubmitReferralCodeUseCase postSubmitReferralCodeUseCase, TokenManager tokenManager,
      DeviceManager deviceManager, RemoteConfigManager remoteConfigManager,
      ReCaptchaManager reCaptchaManager, AppEventTracker appEventTracker) {
    return new UseReferralCodeViewModel(postSubmitReferralCodeUseCase, tokenManager, deviceManager, remoteConfigManager, reCaptchaManager, appEventTracker);
  }
}

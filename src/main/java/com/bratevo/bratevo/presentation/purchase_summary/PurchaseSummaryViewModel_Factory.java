/*
 * Builds PurchaseSummaryViewModel objects for Dagger from seven javax.inject.Provider values. The
 * constructor, or the static create, only stores the providers. Each get() call then asks every
 * provider for one value and hands all seven to newInstance, which runs the view model
 * constructor. The factory keeps no view model of its own, so every get() returns a new one, while
 * whether the dependencies are reused between calls is up to the providers. newInstance can also
 * be called on its own with dependencies already in hand.
 */
package com.bratevo.bratevo.presentation.purchase_summary;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.payment_stripe.PaymentStripeUseCase;
import com.bratevo.bratevo.domain.usecase.stripe_payment_intent.PostStripePaymentPriceUseCase;
import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.ReCaptchaManager;
import com.bratevo.bratevo.presentation.common.RemoteConfigManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseSummaryViewModel_Factory implements Factory<PurchaseSummaryViewModel> {
  /**
   * Providers are kept rather than resolved values, so each dependency is fetched at get() time
   * and not when the factory is built.
   */
  private final Provider<PostStripePaymentPriceUseCase> postStripePaymentPriceUseCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<ReCaptchaManager> reCaptchaManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<PaymentStripeUseCase> paymentStripeUseCaseProvider;

  private final Provider<AppEventTracker> appsEventTrackerProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that cannot supply its value
   * fails later, inside get().
   */
  public PurchaseSummaryViewModel_Factory(
      Provider<PostStripePaymentPriceUseCase> postStripePaymentPriceUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReCaptchaManager> reCaptchaManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PaymentStripeUseCase> paymentStripeUseCaseProvider,
      Provider<AppEventTracker> appsEventTrackerProvider) {
    this.postStripePaymentPriceUseCaseProvider = postStripePaymentPriceUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.reCaptchaManagerProvider = reCaptchaManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.paymentStripeUseCaseProvider = paymentStripeUseCaseProvider;
    this.appsEventTrackerProvider = appsEventTrackerProvider;
  }

  @Override
  public PurchaseSummaryViewModel get() {
    // Java evaluates arguments left to right, so the post-price use case provider is asked first
    // and the event tracker provider last. If any provider throws, the exception leaves get() and
    // no view model is built.
    return newInstance(postStripePaymentPriceUseCaseProvider.get(), tokenManagerProvider.get(), remoteConfigManagerProvider.get(), reCaptchaManagerProvider.get(), deviceManagerProvider.get(), paymentStripeUseCaseProvider.get(), appsEventTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor; each call returns a new factory over the given
   * providers.
   */
  public static PurchaseSummaryViewModel_Factory create(
      Provider<PostStripePaymentPriceUseCase> postStripePaymentPriceUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReCaptchaManager> reCaptchaManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PaymentStripeUseCase> paymentStripeUseCaseProvider,
      Provider<AppEventTracker> appsEventTrackerProvider) {
    return new PurchaseSummaryViewModel_Factory(postStripePaymentPriceUseCaseProvider, tokenManagerProvider, remoteConfigManagerProvider, reCaptchaManagerProvider, deviceManagerProvider, paymentStripeUseCaseProvider, appsEventTrackerProvider);
  }

  /**
   * Passes its arguments straight through, in the order get() supplies them, so reordering
   * parameters here means changing get() as well.
   */
  public static PurchaseSummaryViewModel newInstance(
      PostStripePaymentPriceUseCase postStripePaymentPriceUseCase, TokenManager tokenManager,
      RemoteConfigManager remoteConfigManager, ReCaptchaManager reCaptchaManager,
      DeviceManager deviceManager, PaymentStripeUseCase paymentStripeUseCase,
      AppEventTracker appsEventTracker) {
    return new PurchaseSummaryViewModel(postStripePaymentPriceUseCase, tokenManager, remoteConfigManager, reCaptchaManager, deviceManager, paymentStripeUseCase, appsEventTracker);
  }
}

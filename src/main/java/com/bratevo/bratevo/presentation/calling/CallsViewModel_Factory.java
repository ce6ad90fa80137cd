/*
 * Builds CallsViewModel instances for Dagger. It holds one Provider per dependency, and on each
 * get call it pulls a value from every provider and passes all fifteen to the CallsViewModel
 * constructor. Callers either construct the factory directly or go through create, which takes the
 * same providers in the same order. newInstance does the actual construction and can also be
 * called with ready-made values instead of providers. The factory keeps no state besides the
 * providers and caches nothing, so each get call yields a separate view model.
 */
package com.bratevo.bratevo.presentation.calling;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.contacts.GetContactsUseCase;
import com.bratevo.bratevo.domain.usecase.payment_stripe.PaymentStripeUseCase;
import com.bratevo.bratevo.domain.usecase.selling_price.GetSellingRSPriceUseCase;
import com.bratevo.bratevo.domain.usecase.stripe_payment_intent.PostStripePaymentPriceUseCase;
import com.bratevo.bratevo.domain.usecase.user.GetUserUseCase;
import com.bratevo.bratevo.domain.usecase.user_bics_usage.GetUserBicsUsageUseCase;
import com.bratevo.bratevo.presentation.common.CountryCodeManager;
import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.LocationManager;
import com.bratevo.bratevo.presentation.common.ReCaptchaManager;
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;
import com.bratevo.bratevo.presentation.common.SavedStateHandlerManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallsViewModel_Factory implements Factory<CallsViewModel> {
  /**
   * Each field below holds the source of one constructor argument. The providers are stored
   * unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<GetUserBicsUsageUseCase> getUserBicsUsageUseCaseProvider;

  private final Provider<GetSellingRSPriceUseCase> getSellingRSPriceUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<CountryCodeManager> countryCodeManagerProvider;

  private final Provider<BratevoLinphoneManager> linphoneManagerProvider;

  private final Provider<ReCaptchaManager> reCaptchaManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<PostStripePaymentPriceUseCase> postStripePaymentPriceUseCaseProvider;

  private final Provider<GetContactsUseCase> getContactsUseCaseProvider;

  private final Provider<PaymentStripeUseCase> paymentStripeUseCaseProvider;

  private final Provider<AppEventTracker> appsEventTrackerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<SavedStateHandlerManager> savedStateHandlerManagerProvider;

  /**
   * Stores the fifteen providers as given, with no null check. A null provider only fails later,
   * with a NullPointerException, when get calls it.
   */
  public CallsViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<GetUserBicsUsageUseCase> getUserBicsUsageUseCaseProvider,
      Provider<GetSellingRSPriceUseCase> getSellingRSPriceUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<CountryCodeManager> countryCodeManagerProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<ReCaptchaManager> reCaptchaManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PostStripePaymentPriceUseCase> postStripePaymentPriceUseCaseProvider,
      Provider<GetContactsUseCase> getContactsUseCaseProvider,
      Provider<PaymentStripeUseCase> paymentStripeUseCaseProvider,
      Provider<AppEventTracker> appsEventTrackerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SavedStateHandlerManager> savedStateHandlerManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.getUserBicsUsageUseCaseProvider = getUserBicsUsageUseCaseProvider;
    this.getSellingRSPriceUseCaseProvider = getSellingRSPriceUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.countryCodeManagerProvider = countryCodeManagerProvider;
    this.linphoneManagerProvider = linphoneManagerProvider;
    this.reCaptchaManagerProvider = reCaptchaManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.postStripePaymentPriceUseCaseProvider = postStripePaymentPriceUseCaseProvider;
    this.getContactsUseCaseProvider = getContactsUseCaseProvider;
    this.paymentStripeUseCaseProvider = paymentStripeUseCaseProvider;
    this.appsEventTrackerProvider = appsEventTrackerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.savedStateHandlerManagerProvider = savedStateHandlerManagerProvider;
  }

  @Override
  public CallsViewModel get() {
    // Resolves the providers left to right in declaration order, then builds the view model. If
    // any provider throws, the exception propagates and no view model is built. Every call
    // resolves every provider again, so the view model receives whatever each provider hands out
    // at that moment.
    return newInstance(tokenManagerProvider.get(), getUserBicsUsageUseCaseProvider.get(), getSellingRSPriceUseCaseProvider.get(), getUserUseCaseProvider.get(), countryCodeManagerProvider.get(), linphoneManagerProvider.get(), reCaptchaManagerProvider.get(), deviceManagerProvider.get(), postStripePaymentPriceUseCaseProvider.get(), getContactsUseCaseProvider.get(), paymentStripeUseCaseProvider.get(), appsEventTrackerProvider.get(), locationManagerProvider.get(), sharedPreferencesManagerProvider.get(), savedStateHandlerManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. The parameter order here matches the
   * constructor, get and newInstance. Adding a dependency therefore means inserting it at the same
   * position in the fields, the constructor, create, get and newInstance.
   */
  public static CallsViewModel_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<GetUserBicsUsageUseCase> getUserBicsUsageUseCaseProvider,
      Provider<GetSellingRSPriceUseCase> getSellingRSPriceUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<CountryCodeManager> countryCodeManagerProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<ReCaptchaManager> reCaptchaManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PostStripePaymentPriceUseCase> postStripePaymentPriceUseCaseProvider,
      Provider<GetContactsUseCase> getContactsUseCaseProvider,
      Provider<PaymentStripeUseCase> paymentStripeUseCaseProvider,
      Provider<AppEventTracker> appsEventTrackerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SavedStateHandlerManager> savedStateHandlerManagerProvider) {
    return new CallsViewModel_Factory(tokenManagerProvider, getUserBicsUsageUseCaseProvider, getSellingRSPriceUseCaseProvider, getUserUseCaseProvider, countryCodeManagerProvider, linphoneManagerProvider, reCaptchaManagerProvider, deviceManagerProvider, postStripePaymentPriceUseCaseProvider, getContactsUseCaseProvider, paymentStripeUseCaseProvider, appsEventTrackerProvider, locationManagerProvider, sharedPreferencesManagerProvider, savedStateHandlerManagerProvider);
  }

  /**
   * Does the construction from already-resolved values, so code that holds concrete dependencies
   * can create a CallsViewModel without any providers. It returns a new object on every call.
   */
  public static CallsViewModel newInstance(TokenManager tokenManager,
      GetUserBicsUsageUseCase getUserBicsUsageUseCase,
      GetSellingRSPriceUseCase getSellingRSPriceUseCase, GetUserUseCase getUserUseCase,
      CountryCodeManager countryCodeManager, BratevoLinphoneManager linphoneManager,
      ReCaptchaManager reCaptchaManager, DeviceManager deviceManager,
      PostStripePaymentPriceUseCase postStripePaymentPriceUseCase,
      GetContactsUseCase getContactsUseCase, PaymentStripeUseCase paymentStripeUseCase,
      AppEventTracker appsEventTracker, LocationManager locationManager,
      SharedPreferencesManager sharedPreferencesManager,
      SavedStateHandlerManager savedStateHandlerManager) {
    // Arguments are passed by position, so this order must mirror CallsViewModel's constructor. A
    // swapped pair would not compile unless one of the two types is assignable to the other.
    return new CallsViewModel(tokenManager, getUserBicsUsageUseCase, getSellingRSPriceUseCase, getUserUseCase, countryCodeManager, linphoneManager, reCaptchaManager, deviceManager, postStripePaymentPriceUseCase, getContactsUseCase, paymentStripeUseCase, appsEventTracker, locationManager, sharedPreferencesManager, savedStateHandlerManager);
  }
}

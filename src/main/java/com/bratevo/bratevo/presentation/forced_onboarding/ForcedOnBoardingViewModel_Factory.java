/*
 * Builds ForcedOnBoardingViewModel objects from ten dependency providers. These cover the
 * sign-out, user deletion, referral code, selling price, Stripe payment price and onboarding
 * status use cases, plus the token, device, shared preferences and remote config managers. The
 * constructor, or create, only stores the providers. Each get call asks every provider for one
 * value and passes the results to newInstance, which calls the view model constructor. Whether two
 * view models share a dependency depends on what each provider returns, not on this factory.
 */
package com.bratevo.bratevo.presentation.forced_onboarding;

import com.bratevo.bratevo.domain.usecase.delete_user.PutDeleteUserUseCase;
import com.bratevo.bratevo.domain.usecase.referral_code.PostSubmitReferralCodeUseCase;
import com.bratevo.bratevo.domain.usecase.selling_price.GetSellingRSPriceUseCase;
import com.bratevo.bratevo.domain.usecase.sign_out.PostSignOutUseCase;
import com.bratevo.bratevo.domain.usecase.stripe_payment_intent.PostStripePaymentPriceUseCase;
import com.bratevo.bratevo.domain.usecase.update_onboarding_status.PutUpdateOnboardingStatusUseCase;
import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.RemoteConfigManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForcedOnBoardingViewModel_Factory implements Factory<ForcedOnBoardingViewModel> {
  /**
   * Providers are kept instead of resolved values, so nothing is looked up until get runs, and
   * every view model receives whatever the providers yield at that moment.
   */
  private final Provider<PostSignOutUseCase> postSignOutUseCaseProvider;

  private final Provider<PutDeleteUserUseCase> putDeleteUserUseCaseProvider;

  private final Provider<PostSubmitReferralCodeUseCase> postSubmitReferralCodeUseCaseProvider;

  private final Provider<GetSellingRSPriceUseCase> getSellingPriceRSUseCaseProvider;

  private final Provider<PostStripePaymentPriceUseCase> postStripePaymentPriceUseCaseProvider;

  private final Provider<PutUpdateOnboardingStatusUseCase> putUpdateOnboardingStatusUseCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Only assigns fields and reads no provider, so building the factory constructs none of the use
   * cases or managers. The parameter order here matches create, get and newInstance.
   */
  public ForcedOnBoardingViewModel_Factory(
      Provider<PostSignOutUseCase> postSignOutUseCaseProvider,
      Provider<PutDeleteUserUseCase> putDeleteUserUseCaseProvider,
      Provider<PostSubmitReferralCodeUseCase> postSubmitReferralCodeUseCaseProvider,
      Provider<GetSellingRSPriceUseCase> getSellingPriceRSUseCaseProvider,
      Provider<PostStripePaymentPriceUseCase> postStripePaymentPriceUseCaseProvider,
      Provider<PutUpdateOnboardingStatusUseCase> putUpdateOnboardingStatusUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.postSignOutUseCaseProvider = postSignOutUseCaseProvider;
    this.putDeleteUserUseCaseProvider = putDeleteUserUseCaseProvider;
    this.postSubmitReferralCodeUseCaseProvider = postSubmitReferralCodeUseCaseProvider;
    this.getSellingPriceRSUseCaseProvider = getSellingPriceRSUseCaseProvider;
    this.postStripePaymentPriceUseCaseProvider = postStripePaymentPriceUseCaseProvider;
    this.putUpdateOnboardingStatusUseCaseProvider = putUpdateOnboardingStatusUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in declaration order
   * before the view model is built. Calling get twice produces two separate view models, because
   * newInstance always uses new.
   */
  @Override
  public ForcedOnBoardingViewModel get() {
    return newInstance(postSignOutUseCaseProvider.get(), putDeleteUserUseCaseProvider.get(), postSubmitReferralCodeUseCaseProvider.get(), getSellingPriceRSUseCaseProvider.get(), postStripePaymentPriceUseCaseProvider.get(), putUpdateOnboardingStatusUseCaseProvider.get(), tokenManagerProvider.get(), deviceManagerProvider.get(), sharedPreferencesManagerProvider.get(), remoteConfigManagerProvider.get());
  }

  /**
   * Returns a new factory holding the given providers on every call. Unlike the no-argument
   * factory for SavedStateHandlerManager, this one cannot be a shared singleton because it carries
   * per-graph providers.
   */
  public static ForcedOnBoardingViewModel_Factory create(
      Provider<PostSignOutUseCase> postSignOutUseCaseProvider,
      Provider<PutDeleteUserUseCase> putDeleteUserUseCaseProvider,
      Provider<PostSubmitReferralCodeUseCase> postSubmitReferralCodeUseCaseProvider,
      Provider<GetSellingRSPriceUseCase> getSellingPriceRSUseCaseProvider,
      Provider<PostStripePaymentPriceUseCase> postStripePaymentPriceUseCaseProvider,
      Provider<PutUpdateOnboardingStatusUseCase> putUpdateOnboardingStatusUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new ForcedOnBoardingViewModel_Factory(postSignOutUseCaseProvider, putDeleteUserUseCaseProvider, postSubmitReferralCodeUseCaseProvider, getSellingPriceRSUseCaseProvider, postStripePaymentPriceUseCaseProvider, putUpdateOnboardingStatusUseCaseProvider, tokenManagerProvider, deviceManagerProvider, sharedPreferencesManagerProvider, remoteConfigManagerProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, with no providers involved.
   * Because get routes through here, both paths construct the view model with the same argument
   * mapping.
   */
  public static ForcedOnBoardingViewModel newInstance(PostSignOutUseCase postSignOutUseCase,
      PutDeleteUserUseCase putDeleteUserUseCase,
      PostSubmitReferralCodeUseCase postSubmitReferralCodeUseCase,
      GetSellingRSPriceUseCase getSellingPriceRSUseCase,
      PostStripePaymentPriceUseCase postStripePaymentPriceUseCase,
      PutUpdateOnboardingStatusUseCase putUpdateOnboardingStatusUseCase, TokenManager tokenManager,
      DeviceManager deviceManager, SharedPreferencesManager sharedPreferencesManager,
      RemoteConfigManager remoteConfigManager) {
    return new ForcedOnBoardingViewModel(postSignOutUseCase, putDeleteUserUseCase, postSubmitReferralCodeUseCase, getSellingPriceRSUseCase, postStripePaymentPriceUseCase, putUpdateOnboardingStatusUseCase, tokenManager, deviceManager, sharedPreferencesManager, remoteConfigManager);
  }
}

/*
 * Creates NewOnboardingViewModel objects from eight Dagger providers, fixed once by the
 * constructor or by create and never reassigned. The dependencies cover tokens, remote config, a
 * selling-price lookup, user fetch and update, an eSIM activation use case, shared preferences and
 * event tracking. Each get call pulls one value from every provider in a single fixed order and
 * hands them to the static newInstance, which invokes the view model constructor.
 */
package com.bratevo.bratevo.presentation.new_onboarding;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.activate_bics_esim.PostActivateBicsESimUseCase;
import com.bratevo.bratevo.domain.usecase.selling_price.GetSellingRSPriceUseCase;
import com.bratevo.bratevo.domain.usecase.user.GetUserUseCase;
import com.bratevo.bratevo.domain.usecase.user.PostUserUseCase;
import com.bratevo.bratevo.presentation.common.RemoteConfigManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewOnboardingViewModel_Factory implements Factory<NewOnboardingViewModel> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Dagger resolves this dependency by its type, GetSellingRSPriceUseCase, not by the field name.
   */
  private final Provider<GetSellingRSPriceUseCase> getSellingPriceRSUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<PostUserUseCase> postUserUseCaseProvider;

  private final Provider<PostActivateBicsESimUseCase> postActivateBicsESimUseCaseProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Only stores the providers, so no dependency is built until get runs. This parameter order is
   * the order that create, get and newInstance all follow.
   */
  public NewOnboardingViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<GetSellingRSPriceUseCase> getSellingPriceRSUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<PostUserUseCase> postUserUseCaseProvider,
      Provider<PostActivateBicsESimUseCase> postActivateBicsESimUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.getSellingPriceRSUseCaseProvider = getSellingPriceRSUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.postUserUseCaseProvider = postUserUseCaseProvider;
    this.postActivateBicsESimUseCaseProvider = postActivateBicsESimUseCaseProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public NewOnboardingViewModel get() {
    // Calls Provider.get once per dependency on every invocation, so with unscoped bindings each
    // view model gets its own objects. If any provider throws, no view model is built and the
    // exception reaches the caller.
    return newInstance(tokenManagerProvider.get(), remoteConfigManagerProvider.get(), getSellingPriceRSUseCaseProvider.get(), getUserUseCaseProvider.get(), postUserUseCaseProvider.get(), postActivateBicsESimUseCaseProvider.get(), sharedPreferencesManagerProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same eight providers in the same order and
   * returns a new factory on every call.
   */
  public static NewOnboardingViewModel_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<GetSellingRSPriceUseCase> getSellingPriceRSUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<PostUserUseCase> postUserUseCaseProvider,
      Provider<PostActivateBicsESimUseCase> postActivateBicsESimUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new NewOnboardingViewModel_Factory(tokenManagerProvider, remoteConfigManagerProvider, getSellingPriceRSUseCaseProvider, getUserUseCaseProvider, postUserUseCaseProvider, postActivateBicsESimUseCaseProvider, sharedPreferencesManagerProvider, appEventTrackerProvider);
  }

  /**
   * Skips the providers entirely: callers pass ready-made dependencies in this exact order. For
   * example, a test can pass fakes for PostActivateBicsESimUseCase and AppEventTracker while using
   * real values for the other six.
   */
  public static NewOnboardingViewModel newInstance(TokenManager tokenManager,
      RemoteConfigManager remoteConfigManager, GetSellingRSPriceUseCase getSellingPriceRSUseCase,
      GetUserUseCase getUserUseCase, PostUserUseCase postUserUseCase,
      PostActivateBicsESimUseCase postActivateBicsESimUseCase,
      SharedPreferencesManager sharedPreferencesManager, AppEventTracker appEventTracker) {
    return new NewOnboardingViewModel(tokenManager, remoteConfigManager, getSellingPriceRSUseCase, getUserUseCase, postUserUseCase, postActivateBicsESimUseCase, sharedPreferencesManager, appEventTracker);
  }
}

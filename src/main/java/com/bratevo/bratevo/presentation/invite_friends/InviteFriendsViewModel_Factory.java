/*
 * Builds InviteFriendsViewModel objects for Dagger. The constructor or the static create stores
 * four providers without calling them. Each get call asks every provider for one value and passes
 * the four results to newInstance, which calls the view model constructor.
 */
package com.bratevo.bratevo.presentation.invite_friends;

import com.bratevo.bratevo.domain.usecase.referral_code.GetReferralCodeUseCase;
import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.RemoteConfigManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteFriendsViewModel_Factory implements Factory<InviteFriendsViewModel> {
  private final Provider<GetReferralCodeUseCase> getReferralCodeUseCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public InviteFriendsViewModel_Factory(
      Provider<GetReferralCodeUseCase> getReferralCodeUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.getReferralCodeUseCaseProvider = getReferralCodeUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public InviteFriendsViewModel get() {
    // Providers are read in the same order as the view model constructor's parameters. Each call
    // returns a new view model, so any reuse has to come from the caller.
    return newInstance(getReferralCodeUseCaseProvider.get(), tokenManagerProvider.get(), deviceManagerProvider.get(), remoteConfigManagerProvider.get());
  }

  /**
   * Static entry point that matches the constructor. Nothing is checked here, so a null provider
   * only fails later, when get dereferences it.
   */
  public static InviteFriendsViewModel_Factory create(
      Provider<GetReferralCodeUseCase> getReferralCodeUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new InviteFriendsViewModel_Factory(getReferralCodeUseCaseProvider, tokenManagerProvider, deviceManagerProvider, remoteConfigManagerProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, with no providers involved.
   * Arguments must follow the view model constructor's order.
   */
  public static InviteFriendsViewModel newInstance(
      GetReferralCodeUseCase getReferralCodeUseCase, TokenManager tokenManager,
      DeviceManager deviceManager, RemoteConfigManager remoteConfigManager) {
    return new InviteFriendsViewModel(getReferralCodeUseCase, tokenManager, deviceManager, remoteConfigManager);
  }
}

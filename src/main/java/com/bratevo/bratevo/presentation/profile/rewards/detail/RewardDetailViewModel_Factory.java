/*
 * Builds RewardDetailViewModel instances from four providers: a network-info use case, an
 * all-destinations use case, a provider-capabilities use case and an event tracker. create stores
 * the providers in a new factory. Each get() then pulls one value from every provider, in that
 * order, and passes them to newInstance, which calls the view model constructor. newInstance can
 * also be called directly with ready-made dependencies, which skips the providers entirely.
 */
package com.bratevo.bratevo.presentation.profile.rewards.detail;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.destinations.ProviderCapabilitiesUseCase;
import com.bratevo.bratevo.domain.usecase.user_rewards.GetNetworkInfosUseCase;
import com.bratevo.bratevo.domain.usecase.user_rewards.RewardDetailAllDestinationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RewardDetailViewModel_Factory implements Factory<RewardDetailViewModel> {
  private final Provider<GetNetworkInfosUseCase> getNetworkInfosUseCaseProvider;

  private final Provider<RewardDetailAllDestinationsUseCase> rewardDetailAllDestinationsUseCaseProvider;

  private final Provider<ProviderCapabilitiesUseCase> providerCapabilitiesUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private, so outside code gets a factory only through create. The providers are just stored
   * here and are first read when get() runs, so building the factory builds no use case.
   */
  private RewardDetailViewModel_Factory(
      Provider<GetNetworkInfosUseCase> getNetworkInfosUseCaseProvider,
      Provider<RewardDetailAllDestinationsUseCase> rewardDetailAllDestinationsUseCaseProvider,
      Provider<ProviderCapabilitiesUseCase> providerCapabilitiesUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.getNetworkInfosUseCaseProvider = getNetworkInfosUseCaseProvider;
    this.rewardDetailAllDestinationsUseCaseProvider = rewardDetailAllDestinationsUseCaseProvider;
    this.providerCapabilitiesUseCaseProvider = providerCapabilitiesUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public RewardDetailViewModel get() {
    // Each call returns a new RewardDetailViewModel, because newInstance always uses new. Whether
    // the dependencies are shared between those instances depends only on what each provider
    // returns.
    return newInstance(getNetworkInfosUseCaseProvider.get(), rewardDetailAllDestinationsUseCaseProvider.get(), providerCapabilitiesUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static RewardDetailViewModel_Factory create(
      Provider<GetNetworkInfosUseCase> getNetworkInfosUseCaseProvider,
      Provider<RewardDetailAllDestinationsUseCase> rewardDetailAllDestinationsUseCaseProvider,
      Provider<ProviderCapabilitiesUseCase> providerCapabilitiesUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new RewardDetailViewModel_Factory(getNetworkInfosUseCaseProvider, rewardDetailAllDestinationsUseCaseProvider, providerCapabilitiesUseCaseProvider, appEventTrackerProvider);
  }

  /**
   * Arguments go to the constructor in the same order they arrive, so a direct caller needs the
   * four dependencies in hand already.
   */
  public static RewardDetailViewModel newInstance(GetNetworkInfosUseCase getNetworkInfosUseCase,
      RewardDetailAllDestinationsUseCase rewardDetailAllDestinationsUseCase,
      ProviderCapabilitiesUseCase providerCapabilitiesUseCase, AppEventTracker appEventTracker) {
    return new RewardDetailViewModel(getNetworkInfosUseCase, rewardDetailAllDestinationsUseCase, providerCapabilitiesUseCase, appEventTracker);
  }
}

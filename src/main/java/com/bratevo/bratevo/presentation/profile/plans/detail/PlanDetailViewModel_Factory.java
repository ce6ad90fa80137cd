/*
 * Builds PlanDetailViewModel instances for dependency injection. The factory holds two providers,
 * and each get() pulls one GetNetworkInfosUseCase and one ProviderCapabilitiesUseCase from them
 * and passes both to newInstance, which calls the view model constructor. The constructor is
 * private, so create is the entry point.
 */
package com.bratevo.bratevo.presentation.profile.plans.detail;

import com.bratevo.bratevo.domain.usecase.destinations.ProviderCapabilitiesUseCase;
import com.bratevo.bratevo.domain.usecase.user_rewards.GetNetworkInfosUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanDetailViewModel_Factory implements Factory<PlanDetailViewModel> {
  private final Provider<GetNetworkInfosUseCase> getNetworkInfosUseCaseProvider;

  private final Provider<ProviderCapabilitiesUseCase> providerCapabilitiesUseCaseProvider;

  /**
   * Stores the providers without resolving them, so no use case is fetched until get() runs.
   */
  private PlanDetailViewModel_Factory(Provider<GetNetworkInfosUseCase> getNetworkInfosUseCaseProvider,
      Provider<ProviderCapabilitiesUseCase> providerCapabilitiesUseCaseProvider) {
    this.getNetworkInfosUseCaseProvider = getNetworkInfosUseCaseProvider;
    this.providerCapabilitiesUseCaseProvider = providerCapabilitiesUseCaseProvider;
  }

  @Override
  public PlanDetailViewModel get() {
    // Both providers are queried on every call, so each call builds a fresh view model; whether
    // the use cases are shared depends on how the providers are scoped.
    return newInstance(getNetworkInfosUseCaseProvider.get(), providerCapabilitiesUseCaseProvider.get());
  }

  public static PlanDetailViewModel_Factory create(
      Provider<GetNetworkInfosUseCase> getNetworkInfosUseCaseProvider,
      Provider<ProviderCapabilitiesUseCase> providerCapabilitiesUseCaseProvider) {
    return new PlanDetailViewModel_Factory(getNetworkInfosUseCaseProvider, providerCapabilitiesUseCaseProvider);
  }

  public static PlanDetailViewModel newInstance(GetNetworkInfosUseCase getNetworkInfosUseCase,
      ProviderCapabilitiesUseCase providerCapabilitiesUseCase) {
    return new PlanDetailViewModel(getNetworkInfosUseCase, providerCapabilitiesUseCase);
  }
}

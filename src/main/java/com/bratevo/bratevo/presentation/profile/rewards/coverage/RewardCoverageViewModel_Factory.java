/*
 * Builds RewardCoverageViewModel instances for dependency injection. get() resolves a
 * RewardCoverageUseCase and an AppEventTracker from the two stored providers and forwards them to
 * newInstance, which calls the constructor. Because the constructor is private, the factory is
 * obtained through create.
 */
package com.bratevo.bratevo.presentation.profile.rewards.coverage;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.destinations.RewardCoverageUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RewardCoverageViewModel_Factory implements Factory<RewardCoverageViewModel> {
  private final Provider<RewardCoverageUseCase> rewardCoverageUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Keeps the providers unresolved, so nothing is fetched until get() runs.
   */
  private RewardCoverageViewModel_Factory(
      Provider<RewardCoverageUseCase> rewardCoverageUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.rewardCoverageUseCaseProvider = rewardCoverageUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public RewardCoverageViewModel get() {
    return newInstance(rewardCoverageUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static RewardCoverageViewModel_Factory create(
      Provider<RewardCoverageUseCase> rewardCoverageUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new RewardCoverageViewModel_Factory(rewardCoverageUseCaseProvider, appEventTrackerProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the view model without any
   * providers.
   */
  public static RewardCoverageViewModel newInstance(
      RewardCoverageUseCase rewardCoverageUseCase, AppEventTracker appEventTracker) {
    return new RewardCoverageViewModel(rewardCoverageUseCase, appEventTracker);
  }
}

/*
 * Builds UserRewardsViewModel instances for dependency injection. Each get() resolves one
 * UserRewardsUseCase and one AppEventTracker from the stored providers and hands them to
 * newInstance, which calls the constructor. The constructor is private, so create is the entry
 * point.
 */
package com.bratevo.bratevo.presentation.profile.rewards;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.user_rewards.UserRewardsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRewardsViewModel_Factory implements Factory<UserRewardsViewModel> {
  private final Provider<UserRewardsUseCase> userRewardsUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private UserRewardsViewModel_Factory(
      Provider<UserRewardsUseCase> userRewardsUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.userRewardsUseCaseProvider = userRewardsUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public UserRewardsViewModel get() {
    // Both providers are queried on every call, in constructor-argument order; sharing of the use
    // case or tracker depends on their scoping, not on this factory.
    return newInstance(userRewardsUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static UserRewardsViewModel_Factory create(
      Provider<UserRewardsUseCase> userRewardsUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new UserRewardsViewModel_Factory(userRewardsUseCaseProvider, appEventTrackerProvider);
  }

  public static UserRewardsViewModel newInstance(UserRewardsUseCase userRewardsUseCase,
      AppEventTracker appEventTracker) {
    return new UserRewardsViewModel(userRewardsUseCase, appEventTracker);
  }
}

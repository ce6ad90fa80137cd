/*
 * Builds VerifyMyNumberWelcomeViewModel instances for Dagger. create stores two providers, and
 * each get call pulls a UserStateManager and an AppEventTracker from them and passes both, in that
 * order, to newInstance, which calls the constructor.
 */
package com.bratevo.bratevo.presentation.verify_number.welcome;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyMyNumberWelcomeViewModel_Factory implements Factory<VerifyMyNumberWelcomeViewModel> {
  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private VerifyMyNumberWelcomeViewModel_Factory(
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.userStateManagerProvider = userStateManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public VerifyMyNumberWelcomeViewModel get() {
    // The providers are asked again on every call, so whether the dependencies are shared or new
    // each time depends on how they are bound, not on this factory.
    return newInstance(userStateManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static VerifyMyNumberWelcomeViewModel_Factory create(
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new VerifyMyNumberWelcomeViewModel_Factory(userStateManagerProvider, appEventTrackerProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static VerifyMyNumberWelcomeViewModel newInstance(UserStateManager userStateManager,
      AppEventTracker appEventTracker) {
    return new VerifyMyNumberWelcomeViewModel(userStateManager, appEventTracker);
  }
}

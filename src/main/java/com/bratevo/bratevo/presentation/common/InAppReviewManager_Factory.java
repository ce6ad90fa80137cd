/*
 * Builds InAppReviewManager objects from a preferences manager, a user state manager and a
 * TimeProvider. create stores the three providers. Each get resolves all three, in declaration
 * order, and passes them to newInstance.
 */
package com.bratevo.bratevo.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InAppReviewManager_Factory implements Factory<InAppReviewManager> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  /**
   * Named timeProvider, not timeProviderProvider like its siblings' pattern, but it still holds a
   * Provider of TimeProvider. get unwraps it once per build.
   */
  private final Provider<TimeProvider> timeProvider;

  private InAppReviewManager_Factory(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserStateManager> userStateManagerProvider, Provider<TimeProvider> timeProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public InAppReviewManager get() {
    return newInstance(sharedPreferencesManagerProvider.get(), userStateManagerProvider.get(), timeProvider.get());
  }

  public static InAppReviewManager_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserStateManager> userStateManagerProvider, Provider<TimeProvider> timeProvider) {
    return new InAppReviewManager_Factory(sharedPreferencesManagerProvider, userStateManagerProvider, timeProvider);
  }

  /**
   * Takes values that are already resolved, so a caller can pass its own TimeProvider with no
   * provider wrapping.
   */
  public static InAppReviewManager newInstance(SharedPreferencesManager sharedPreferencesManager,
      UserStateManager userStateManager, TimeProvider timeProvider) {
    return new InAppReviewManager(sharedPreferencesManager, userStateManager, timeProvider);
  }
}

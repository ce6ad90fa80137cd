/*
 * Builds UserCreditsViewModel objects for Dagger. create stores four providers for credit history,
 * auto top-up status, user state and event tracking. Each get() call reads all four once, in
 * constructor order, and newInstance calls the constructor. Nothing is cached between calls, so
 * every get() yields a separate view model. Whether the dependencies inside it are shared depends
 * on how each provider's binding behaves.
 */
package com.bratevo.bratevo.presentation.profile.ui2.user_credits;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.auto_top_up.AutoTopUpSettingsStatusUseCase;
import com.bratevo.bratevo.domain.usecase.payment_history.CreditHistoryUseCase;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserCreditsViewModel_Factory implements Factory<UserCreditsViewModel> {
  /**
   * Every provider field is final and set only in the constructor, so a factory's wiring cannot
   * change after create.
   */
  private final Provider<CreditHistoryUseCase> creditHistoryUseCaseProvider;

  private final Provider<AutoTopUpSettingsStatusUseCase> autoTopUpSettingsStatusUseCaseProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private; instances come only through create.
   */
  private UserCreditsViewModel_Factory(
      Provider<CreditHistoryUseCase> creditHistoryUseCaseProvider,
      Provider<AutoTopUpSettingsStatusUseCase> autoTopUpSettingsStatusUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.creditHistoryUseCaseProvider = creditHistoryUseCaseProvider;
    this.autoTopUpSettingsStatusUseCaseProvider = autoTopUpSettingsStatusUseCaseProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public UserCreditsViewModel get() {
    // Four calls, one per provider, on every get(). If any provider throws, no view model is built
    // and the exception passes to the caller.
    return newInstance(creditHistoryUseCaseProvider.get(), autoTopUpSettingsStatusUseCaseProvider.get(), userStateManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static UserCreditsViewModel_Factory create(
      Provider<CreditHistoryUseCase> creditHistoryUseCaseProvider,
      Provider<AutoTopUpSettingsStatusUseCase> autoTopUpSettingsStatusUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new UserCreditsViewModel_Factory(creditHistoryUseCaseProvider, autoTopUpSettingsStatusUseCaseProvider, userStateManagerProvider, appEventTrackerProvider);
  }

  /**
   * Static constructor path for callers that already hold all four dependencies. The values pass
   * through unchanged, with no checks for null.
   */
  public static UserCreditsViewModel newInstance(CreditHistoryUseCase creditHistoryUseCase,
      AutoTopUpSettingsStatusUseCase autoTopUpSettingsStatusUseCase,
      UserStateManager userStateManager, AppEventTracker appEventTracker) {
    // The argument order (credit history, auto top-up, user state, tracker) matches the
    // constructor; reordering one side breaks the other.
    return new UserCreditsViewModel(creditHistoryUseCase, autoTopUpSettingsStatusUseCase, userStateManager, appEventTracker);
  }
}

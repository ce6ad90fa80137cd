/*
 * Builds LogoutViewModel objects for Dagger. create stores three providers, and each get() call
 * asks every provider once and hands the results to newInstance, which calls the constructor.
 * Nothing is cached, so every get() returns a new view model, while the use cases and tracker are
 * whatever the providers return at that moment.
 */
package com.bratevo.bratevo.presentation.profile.ui2.logout;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.active_sessions.GetActiveSessionsUseCase;
import com.bratevo.bratevo.domain.usecase.user.LogoutUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  /**
   * Like the other two providers, this is read on every get() call and never during construction,
   * so it may be wired before its binding can produce a value.
   */
  private final Provider<GetActiveSessionsUseCase> activeSessionsUseCaseProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private, so outside code gets a factory only through create.
   */
  private LogoutViewModel_Factory(
      Provider<GetActiveSessionsUseCase> activeSessionsUseCaseProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.activeSessionsUseCaseProvider = activeSessionsUseCaseProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public LogoutViewModel get() {
    // The providers are asked in the same order as the constructor parameters: active sessions,
    // then logout, then tracker.
    return newInstance(activeSessionsUseCaseProvider.get(), logoutUserUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static LogoutViewModel_Factory create(
      Provider<GetActiveSessionsUseCase> activeSessionsUseCaseProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new LogoutViewModel_Factory(activeSessionsUseCaseProvider, logoutUserUseCaseProvider, appEventTrackerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without providers;
   * the arguments are passed to the constructor unchanged.
   */
  public static LogoutViewModel newInstance(GetActiveSessionsUseCase activeSessionsUseCase,
      LogoutUserUseCase logoutUserUseCase, AppEventTracker appEventTracker) {
    return new LogoutViewModel(activeSessionsUseCase, logoutUserUseCase, appEventTracker);
  }
}

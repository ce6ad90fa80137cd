/*
 * Builds VerifyAccountUI2ViewModel instances for Dagger from five providers. These cover code
 * verification, code requests, attempt counting, token management and event tracking. The create
 * method stores the providers without resolving them. Each get call then asks all five providers
 * for a value and passes the values through newInstance to the constructor. newInstance can also
 * be called on its own when the dependencies are already resolved.
 */
package com.bratevo.bratevo.presentation.verify_account;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.verify_account.AttemptCountUseCase;
import com.bratevo.bratevo.domain.usecase.verify_account.RequestCodeUseCase;
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyAccountUI2ViewModel_Factory implements Factory<VerifyAccountUI2ViewModel> {
  private final Provider<VerifyCodeUseCase> verifyCodeUseCaseProvider;

  private final Provider<RequestCodeUseCase> requestCodeUseCaseProvider;

  private final Provider<AttemptCountUseCase> attemptCountUseCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private VerifyAccountUI2ViewModel_Factory(
      Provider<VerifyCodeUseCase> verifyCodeUseCaseProvider,
      Provider<RequestCodeUseCase> requestCodeUseCaseProvider,
      Provider<AttemptCountUseCase> attemptCountUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.verifyCodeUseCaseProvider = verifyCodeUseCaseProvider;
    this.requestCodeUseCaseProvider = requestCodeUseCaseProvider;
    this.attemptCountUseCaseProvider = attemptCountUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public VerifyAccountUI2ViewModel get() {
    // Arguments are read in the constructor's parameter order. If they were reordered, same-typed
    // positions would not catch the error, but these five types differ, so a mistake would fail to
    // compile. Each provider's scoping decides whether a dependency is shared between view models.
    return newInstance(verifyCodeUseCaseProvider.get(), requestCodeUseCaseProvider.get(), attemptCountUseCaseProvider.get(), tokenManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static VerifyAccountUI2ViewModel_Factory create(
      Provider<VerifyCodeUseCase> verifyCodeUseCaseProvider,
      Provider<RequestCodeUseCase> requestCodeUseCaseProvider,
      Provider<AttemptCountUseCase> attemptCountUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    // Only stores the providers; a failing provider shows up at the first get call, not here.
    return new VerifyAccountUI2ViewModel_Factory(verifyCodeUseCaseProvider, requestCodeUseCaseProvider, attemptCountUseCaseProvider, tokenManagerProvider, appEventTrackerProvider);
  }

  /**
   * Static, so the view model can be built without providers, for example with dependencies that
   * have already been resolved.
   */
  public static VerifyAccountUI2ViewModel newInstance(VerifyCodeUseCase verifyCodeUseCase,
      RequestCodeUseCase requestCodeUseCase, AttemptCountUseCase attemptCountUseCase,
      TokenManager tokenManager, AppEventTracker appEventTracker) {
    return new VerifyAccountUI2ViewModel(verifyCodeUseCase, requestCodeUseCase, attemptCountUseCase, tokenManager, appEventTracker);
  }
}

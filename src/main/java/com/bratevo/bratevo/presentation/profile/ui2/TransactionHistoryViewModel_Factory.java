/*
 * Builds TransactionHistoryViewModel instances from two providers, a transaction-history use case
 * and an event tracker. create wraps the providers in a new factory. Each get() reads both
 * providers, history use case first, and hands the values to newInstance, which calls the
 * constructor.
 */
package com.bratevo.bratevo.presentation.profile.ui2;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.payment_history.GetTransactionHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransactionHistoryViewModel_Factory implements Factory<TransactionHistoryViewModel> {
  private final Provider<GetTransactionHistoryUseCase> getTransactionHistoryUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private TransactionHistoryViewModel_Factory(
      Provider<GetTransactionHistoryUseCase> getTransactionHistoryUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.getTransactionHistoryUseCaseProvider = getTransactionHistoryUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public TransactionHistoryViewModel get() {
    // Returns a fresh view model on every call; only the providers decide whether the use case and
    // tracker are reused across calls.
    return newInstance(getTransactionHistoryUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static TransactionHistoryViewModel_Factory create(
      Provider<GetTransactionHistoryUseCase> getTransactionHistoryUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new TransactionHistoryViewModel_Factory(getTransactionHistoryUseCaseProvider, appEventTrackerProvider);
  }

  /**
   * Lets callers build the view model straight from concrete dependencies without any provider.
   */
  public static TransactionHistoryViewModel newInstance(
      GetTransactionHistoryUseCase getTransactionHistoryUseCase, AppEventTracker appEventTracker) {
    return new TransactionHistoryViewModel(getTransactionHistoryUseCase, appEventTracker);
  }
}

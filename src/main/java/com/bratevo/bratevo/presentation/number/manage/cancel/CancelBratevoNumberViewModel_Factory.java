package com.bratevo.bratevo.presentation.number.manage.cancel;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.number.CancelBratevoNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a CancelBratevoNumberViewModel from two providers. Both are queried on every get(), so
 * each call yields a fresh view model. Any scoping of the use case or tracker comes from their own
 * bindings.
 */
public final class CancelBratevoNumberViewModel_Factory implements Factory<CancelBratevoNumberViewModel> {
  private final Provider<CancelBratevoNumberUseCase> cancelBratevoNumberUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private CancelBratevoNumberViewModel_Factory(
      Provider<CancelBratevoNumberUseCase> cancelBratevoNumberUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.cancelBratevoNumberUseCaseProvider = cancelBratevoNumberUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public CancelBratevoNumberViewModel get() {
    return newInstance(cancelBratevoNumberUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static CancelBratevoNumberViewModel_Factory create(
      Provider<CancelBratevoNumberUseCase> cancelBratevoNumberUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new CancelBratevoNumberViewModel_Factory(cancelBratevoNumberUseCaseProvider, appEventTrackerProvider);
  }

  /**
   * Direct path for callers holding the use case and tracker. The argument order must match the
   * view model constructor.
   */
  public static CancelBratevoNumberViewModel newInstance(
      CancelBratevoNumberUseCase cancelBratevoNumberUseCase, AppEventTracker appEventTracker) {
    return new CancelBratevoNumberViewModel(cancelBratevoNumberUseCase, appEventTracker);
  }
}

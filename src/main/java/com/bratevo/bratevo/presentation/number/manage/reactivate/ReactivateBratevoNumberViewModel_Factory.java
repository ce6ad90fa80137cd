/*
 * Dagger factory that keeps providers for the reactivation use case, the event tracker and the
 * SavedStateHandle, and turns them into a view model only when get() is called. create() stores
 * the providers without calling them. get() resolves each one in constructor order and hands the
 * values to newInstance(), the only place the constructor is invoked.
 */
package com.bratevo.bratevo.presentation.number.manage.reactivate;

import androidx.lifecycle.SavedStateHandle;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.number.ReactivateBratevoNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds ReactivateBratevoNumberViewModel from its use case, tracker and saved state. Every get()
 * call constructs a new instance.
 */
public final class ReactivateBratevoNumberViewModel_Factory implements Factory<ReactivateBratevoNumberViewModel> {
  private final Provider<ReactivateBratevoNumberUseCase> reactivateBratevoNumberUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private so the factory is only reached through create(); no provider is called here.
   */
  private ReactivateBratevoNumberViewModel_Factory(
      Provider<ReactivateBratevoNumberUseCase> reactivateBratevoNumberUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.reactivateBratevoNumberUseCaseProvider = reactivateBratevoNumberUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Provider values are taken in the order use case, tracker, saved state, matching the
   * constructor; if any provider throws, the exception leaves get() and nothing is built.
   */
  @Override
  public ReactivateBratevoNumberViewModel get() {
    return newInstance(reactivateBratevoNumberUseCaseProvider.get(), appEventTrackerProvider.get(), savedStateHandleProvider.get());
  }

  public static ReactivateBratevoNumberViewModel_Factory create(
      Provider<ReactivateBratevoNumberUseCase> reactivateBratevoNumberUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReactivateBratevoNumberViewModel_Factory(reactivateBratevoNumberUseCaseProvider, appEventTrackerProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies; no provider is
   * involved.
   */
  public static ReactivateBratevoNumberViewModel newInstance(
      ReactivateBratevoNumberUseCase reactivateBratevoNumberUseCase,
      AppEventTracker appEventTracker, SavedStateHandle savedStateHandle) {
    return new ReactivateBratevoNumberViewModel(reactivateBratevoNumberUseCase, appEventTracker, savedStateHandle);
  }
}

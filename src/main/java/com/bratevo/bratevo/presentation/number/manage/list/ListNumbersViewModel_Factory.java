/*
 * Builds ListNumbersViewModel for Dagger from three providers: the list use case, the limit-check
 * use case and the event tracker. create() wraps the providers in a factory, and get() pulls one
 * value from each provider in constructor order and passes them to newInstance(), which calls the
 * constructor. Nothing is cached, so each get() call yields a separate view model.
 */
package com.bratevo.bratevo.presentation.number.manage.list;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.number.CheckBratevoNumberLimitReachedUseCase;
import com.bratevo.bratevo.domain.usecase.number.ListBratevoNumbersUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListNumbersViewModel_Factory implements Factory<ListNumbersViewModel> {
  private final Provider<ListBratevoNumbersUseCase> listBratevoNumbersUseCaseProvider;

  private final Provider<CheckBratevoNumberLimitReachedUseCase> checkBratevoNumberLimitReachedUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private so instances come only through create(); the providers are stored as given and are not
   * called until get().
   */
  private ListNumbersViewModel_Factory(
      Provider<ListBratevoNumbersUseCase> listBratevoNumbersUseCaseProvider,
      Provider<CheckBratevoNumberLimitReachedUseCase> checkBratevoNumberLimitReachedUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.listBratevoNumbersUseCaseProvider = listBratevoNumbersUseCaseProvider;
    this.checkBratevoNumberLimitReachedUseCaseProvider = checkBratevoNumberLimitReachedUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * Resolves the providers at each call, in the same order as the constructor parameters; if any
   * provider throws, the exception leaves get() and no view model is built.
   */
  @Override
  public ListNumbersViewModel get() {
    return newInstance(listBratevoNumbersUseCaseProvider.get(), checkBratevoNumberLimitReachedUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static ListNumbersViewModel_Factory create(
      Provider<ListBratevoNumbersUseCase> listBratevoNumbersUseCaseProvider,
      Provider<CheckBratevoNumberLimitReachedUseCase> checkBratevoNumberLimitReachedUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ListNumbersViewModel_Factory(listBratevoNumbersUseCaseProvider, checkBratevoNumberLimitReachedUseCaseProvider, appEventTrackerProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies, without going through any
   * provider.
   */
  public static ListNumbersViewModel newInstance(
      ListBratevoNumbersUseCase listBratevoNumbersUseCase,
      CheckBratevoNumberLimitReachedUseCase checkBratevoNumberLimitReachedUseCase,
      AppEventTracker appEventTracker) {
    return new ListNumbersViewModel(listBratevoNumbersUseCase, checkBratevoNumberLimitReachedUseCase, appEventTracker);
  }
}

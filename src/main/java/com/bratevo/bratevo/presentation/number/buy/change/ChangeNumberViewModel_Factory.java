/*
 * Supplies ChangeNumberViewModel to Dagger. create stores providers for the request-new-numbers
 * use case, the select-new-number use case and the event tracker. get reads one value from each
 * provider and passes them to newInstance, which invokes the constructor. Code holding the three
 * objects already can call newInstance directly, without providers.
 */
package com.bratevo.bratevo.presentation.number.buy.change;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.number.RequestNewNumbersUseCase;
import com.bratevo.bratevo.domain.usecase.number.SelectNewNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeNumberViewModel_Factory implements Factory<ChangeNumberViewModel> {
  private final Provider<RequestNewNumbersUseCase> requestNewNumbersUseCaseProvider;

  private final Provider<SelectNewNumberUseCase> selectNewNumberUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private ChangeNumberViewModel_Factory(
      Provider<RequestNewNumbersUseCase> requestNewNumbersUseCaseProvider,
      Provider<SelectNewNumberUseCase> selectNewNumberUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.requestNewNumbersUseCaseProvider = requestNewNumbersUseCaseProvider;
    this.selectNewNumberUseCaseProvider = selectNewNumberUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * No instance is cached, so each call produces a separate view model. Sharing of the use cases
   * or tracker follows entirely from how each provider behaves.
   */
  @Override
  public ChangeNumberViewModel get() {
    // Values are taken from all three providers on every call, in constructor-parameter order.
    return newInstance(requestNewNumbersUseCaseProvider.get(), selectNewNumberUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Private constructor makes this the only entry point. Providers are stored unchecked, so a null
   * one fails only when get runs.
   */
  public static ChangeNumberViewModel_Factory create(
      Provider<RequestNewNumbersUseCase> requestNewNumbersUseCaseProvider,
      Provider<SelectNewNumberUseCase> selectNewNumberUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ChangeNumberViewModel_Factory(requestNewNumbersUseCaseProvider, selectNewNumberUseCaseProvider, appEventTrackerProvider);
  }

  public static ChangeNumberViewModel newInstance(
      RequestNewNumbersUseCase requestNewNumbersUseCase,
      SelectNewNumberUseCase selectNewNumberUseCase, AppEventTracker appEventTracker) {
    return new ChangeNumberViewModel(requestNewNumbersUseCase, selectNewNumberUseCase, appEventTracker);
  }
}

/*
 * Builds VerifiedNumberListViewModel instances for dependency injection. The factory keeps a
 * provider for the verified-number use case and one for the event tracker. Each get() call asks
 * both providers for a value and passes them, in constructor order, to newInstance, which calls
 * the view model constructor.
 */
package com.bratevo.bratevo.presentation.verify_number.list;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.verify_number.GetVerifiedNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifiedNumberListViewModel_Factory implements Factory<VerifiedNumberListViewModel> {
  /**
   * Held as providers rather than values, so dependencies are fetched only when get() builds a
   * view model.
   */
  private final Provider<GetVerifiedNumberUseCase> getVerifiedNumberUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private VerifiedNumberListViewModel_Factory(
      Provider<GetVerifiedNumberUseCase> getVerifiedNumberUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.getVerifiedNumberUseCaseProvider = getVerifiedNumberUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public VerifiedNumberListViewModel get() {
    return newInstance(getVerifiedNumberUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static VerifiedNumberListViewModel_Factory create(
      Provider<GetVerifiedNumberUseCase> getVerifiedNumberUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new VerifiedNumberListViewModel_Factory(getVerifiedNumberUseCaseProvider, appEventTrackerProvider);
  }

  /**
   * Static, so a view model can be built from ready values without any factory or providers.
   */
  public static VerifiedNumberListViewModel newInstance(
      GetVerifiedNumberUseCase getVerifiedNumberUseCase, AppEventTracker appEventTracker) {
    return new VerifiedNumberListViewModel(getVerifiedNumberUseCase, appEventTracker);
  }
}

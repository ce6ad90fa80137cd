/*
 * Builds a RemoveVerifiedNumberViewModel for the Dagger graph. create stores three providers. Each
 * get call takes one dependency from each provider and passes them to newInstance, which calls the
 * constructor. The factory keeps no view model, so every get returns a new instance.
 */
package com.bratevo.bratevo.presentation.verify_number.remove;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.home.GetUserNumbersUseCase;
import com.bratevo.bratevo.domain.usecase.verify_number.DeleteVerifiedNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoveVerifiedNumberViewModel_Factory implements Factory<RemoveVerifiedNumberViewModel> {
  /**
   * Providers are kept rather than instances, so each dependency is resolved only when get runs,
   * not when the factory is built.
   */
  private final Provider<DeleteVerifiedNumberUseCase> deleteVerifiedNumberUseCaseProvider;

  private final Provider<GetUserNumbersUseCase> getUserNumbersUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private RemoveVerifiedNumberViewModel_Factory(
      Provider<DeleteVerifiedNumberUseCase> deleteVerifiedNumberUseCaseProvider,
      Provider<GetUserNumbersUseCase> getUserNumbersUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.deleteVerifiedNumberUseCaseProvider = deleteVerifiedNumberUseCaseProvider;
    this.getUserNumbersUseCaseProvider = getUserNumbersUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public RemoveVerifiedNumberViewModel get() {
    // Arguments are fetched in constructor order: delete use case, user numbers use case, then
    // tracker. This order must match the parameters of newInstance.
    return newInstance(deleteVerifiedNumberUseCaseProvider.get(), getUserNumbersUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static RemoveVerifiedNumberViewModel_Factory create(
      Provider<DeleteVerifiedNumberUseCase> deleteVerifiedNumberUseCaseProvider,
      Provider<GetUserNumbersUseCase> getUserNumbersUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new RemoveVerifiedNumberViewModel_Factory(deleteVerifiedNumberUseCaseProvider, getUserNumbersUseCaseProvider, appEventTrackerProvider);
  }

  /**
   * Static, so a caller that already holds all three dependencies can build the view model without
   * creating a factory.
   */
  public static RemoveVerifiedNumberViewModel newInstance(
      DeleteVerifiedNumberUseCase deleteVerifiedNumberUseCase,
      GetUserNumbersUseCase getUserNumbersUseCase, AppEventTracker appEventTracker) {
    return new RemoveVerifiedNumberViewModel(deleteVerifiedNumberUseCase, getUserNumbersUseCase, appEventTracker);
  }
}

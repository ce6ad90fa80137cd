/*
 * Builds DeleteAccountViewModel for Dagger from two providers captured by create. Each get
 * resolves both providers in order and passes the results to newInstance, which calls the
 * constructor.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.delete;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.user.DeleteUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<DeleteUserUseCase> deleteUserUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private, so instances come only from create, which stores the providers without resolving
   * them.
   */
  private DeleteAccountViewModel_Factory(Provider<DeleteUserUseCase> deleteUserUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.deleteUserUseCaseProvider = deleteUserUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Both providers are called on every get, so each call yields a new ViewModel.
    return newInstance(deleteUserUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<DeleteUserUseCase> deleteUserUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new DeleteAccountViewModel_Factory(deleteUserUseCaseProvider, appEventTrackerProvider);
  }

  /**
   * Static constructor call that bypasses the providers; argument order matches the ViewModel
   * constructor.
   */
  public static DeleteAccountViewModel newInstance(DeleteUserUseCase deleteUserUseCase,
      AppEventTracker appEventTracker) {
    return new DeleteAccountViewModel(deleteUserUseCase, appEventTracker);
  }
}

/*
 * Builds EditEmailViewModel for Dagger. create captures three providers, and each get resolves
 * them in constructor order and forwards the values to newInstance.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.user.ChangeEmailUseCase;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditEmailViewModel_Factory implements Factory<EditEmailViewModel> {
  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<ChangeEmailUseCase> changeEmailUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private, so construction goes through create; the providers are stored unresolved.
   */
  private EditEmailViewModel_Factory(Provider<UserStateManager> userStateManagerProvider,
      Provider<ChangeEmailUseCase> changeEmailUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.userStateManagerProvider = userStateManagerProvider;
    this.changeEmailUseCaseProvider = changeEmailUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public EditEmailViewModel get() {
    // Provider order must match the newInstance parameters: user state, then email use case, then
    // tracker. Each call creates a new ViewModel.
    return newInstance(userStateManagerProvider.get(), changeEmailUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static EditEmailViewModel_Factory create(
      Provider<UserStateManager> userStateManagerProvider,
      Provider<ChangeEmailUseCase> changeEmailUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new EditEmailViewModel_Factory(userStateManagerProvider, changeEmailUseCaseProvider, appEventTrackerProvider);
  }

  /**
   * Direct constructor call without providers, for use when the three dependencies are already at
   * hand.
   */
  public static EditEmailViewModel newInstance(UserStateManager userStateManager,
      ChangeEmailUseCase changeEmailUseCase, AppEventTracker appEventTracker) {
    return new EditEmailViewModel(userStateManager, changeEmailUseCase, appEventTracker);
  }
}

/*
 * Builds EditFullNameViewModel instances from three providers: a save-missing-info use case, a
 * user state manager and an event tracker. The create method stores the providers once. Each later
 * get() pulls a value from every provider and hands them to newInstance, which calls the view
 * model constructor.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_full_name;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.user.SaveMissingInfoUseCase;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditFullNameViewModel_Factory implements Factory<EditFullNameViewModel> {
  private final Provider<SaveMissingInfoUseCase> saveMissingInfoUseCaseProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private, so instances come only from create.
   */
  private EditFullNameViewModel_Factory(
      Provider<SaveMissingInfoUseCase> saveMissingInfoUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.saveMissingInfoUseCaseProvider = saveMissingInfoUseCaseProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public EditFullNameViewModel get() {
    // The providers are asked again on every call, so each get() builds a new view model. The
    // argument order must match the constructor's parameter order.
    return newInstance(saveMissingInfoUseCaseProvider.get(), userStateManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static EditFullNameViewModel_Factory create(
      Provider<SaveMissingInfoUseCase> saveMissingInfoUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new EditFullNameViewModel_Factory(saveMissingInfoUseCaseProvider, userStateManagerProvider, appEventTrackerProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, with no providers involved, for
   * callers that already hold them.
   */
  public static EditFullNameViewModel newInstance(SaveMissingInfoUseCase saveMissingInfoUseCase,
      UserStateManager userStateManager, AppEventTracker appEventTracker) {
    return new EditFullNameViewModel(saveMissingInfoUseCase, userStateManager, appEventTracker);
  }
}

/*
 * Builds AutoTopUpBottomSheetViewModel instances for Dagger from providers of two use cases and a
 * SavedStateHandle. Each get() resolves all three providers and passes them, in constructor order,
 * to newInstance.
 */
package com.bratevo.bratevo.presentation.auto_top_up;

import androidx.lifecycle.SavedStateHandle;

import com.bratevo.bratevo.domain.usecase.auto_top_up.AutoTopUpSaveSettingsUseCase;
import com.bratevo.bratevo.domain.usecase.auto_top_up.AutoTopUpSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutoTopUpBottomSheetViewModel_Factory implements Factory<AutoTopUpBottomSheetViewModel> {
  private final Provider<AutoTopUpSettingsUseCase> autoTopUpSettingsUseCaseProvider;

  private final Provider<AutoTopUpSaveSettingsUseCase> autoTopUpSaveSettingsUseCaseProvider;

  /**
   * The SavedStateHandle comes through a provider like the use cases. The view model receives
   * whichever handle that provider returns at get() time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AutoTopUpBottomSheetViewModel_Factory(
      Provider<AutoTopUpSettingsUseCase> autoTopUpSettingsUseCaseProvider,
      Provider<AutoTopUpSaveSettingsUseCase> autoTopUpSaveSettingsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.autoTopUpSettingsUseCaseProvider = autoTopUpSettingsUseCaseProvider;
    this.autoTopUpSaveSettingsUseCaseProvider = autoTopUpSaveSettingsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AutoTopUpBottomSheetViewModel get() {
    // Arguments are evaluated left to right, so the settings use case is fetched before the save
    // use case and the handle. An exception from any provider stops construction.
    return newInstance(autoTopUpSettingsUseCaseProvider.get(), autoTopUpSaveSettingsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static AutoTopUpBottomSheetViewModel_Factory create(
      Provider<AutoTopUpSettingsUseCase> autoTopUpSettingsUseCaseProvider,
      Provider<AutoTopUpSaveSettingsUseCase> autoTopUpSaveSettingsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AutoTopUpBottomSheetViewModel_Factory(autoTopUpSettingsUseCaseProvider, autoTopUpSaveSettingsUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Bypasses the providers and calls the constructor directly with the three given dependencies.
   */
  public static AutoTopUpBottomSheetViewModel newInstance(
      AutoTopUpSettingsUseCase autoTopUpSettingsUseCase,
      AutoTopUpSaveSettingsUseCase autoTopUpSaveSettingsUseCase, SavedStateHandle savedStateHandle) {
    return new AutoTopUpBottomSheetViewModel(autoTopUpSettingsUseCase, autoTopUpSaveSettingsUseCase, savedStateHandle);
  }
}

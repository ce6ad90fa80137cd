/*
 * Builds SelectStateViewModel for Dagger from four providers: the sellable-states use case,
 * SharedPreferencesManager, the event tracker and the SavedStateHandle. create() only stores the
 * providers. Each get() resolves all four in constructor order and passes them to newInstance(),
 * so every call makes a new view model.
 */
package com.bratevo.bratevo.presentation.number.select_state;

import androidx.lifecycle.SavedStateHandle;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.number.GetSellableStatesUseCase;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectStateViewModel_Factory implements Factory<SelectStateViewModel> {
  private final Provider<GetSellableStatesUseCase> getSellableStatesUseCaseProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private constructor: the factory is obtained through create(), and the providers stay
   * unresolved until get().
   */
  private SelectStateViewModel_Factory(
      Provider<GetSellableStatesUseCase> getSellableStatesUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getSellableStatesUseCaseProvider = getSellableStatesUseCaseProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Argument order must match the SelectStateViewModel constructor: use case, preferences manager,
   * tracker, saved state. A provider that throws ends get() with that exception.
   */
  @Override
  public SelectStateViewModel get() {
    return newInstance(getSellableStatesUseCaseProvider.get(), sharedPreferencesManagerProvider.get(), appEventTrackerProvider.get(), savedStateHandleProvider.get());
  }

  public static SelectStateViewModel_Factory create(
      Provider<GetSellableStatesUseCase> getSellableStatesUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SelectStateViewModel_Factory(getSellableStatesUseCaseProvider, sharedPreferencesManagerProvider, appEventTrackerProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for dependencies that are already resolved; it skips the providers
   * entirely.
   */
  public static SelectStateViewModel newInstance(
      GetSellableStatesUseCase getSellableStatesUseCase,
      SharedPreferencesManager sharedPreferencesManager, AppEventTracker appEventTracker,
      SavedStateHandle savedStateHandle) {
    return new SelectStateViewModel(getSellableStatesUseCase, sharedPreferencesManager, appEventTracker, savedStateHandle);
  }
}

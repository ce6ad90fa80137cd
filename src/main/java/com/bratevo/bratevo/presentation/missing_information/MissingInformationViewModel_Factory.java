/*
 * Supplies MissingInformationViewModel to Dagger. create stores three providers, for the
 * save-missing-info use case, the localization manager and the event tracker. Each get call reads
 * one value from every provider and passes them to newInstance, which calls the view model
 * constructor. Callers that already hold the three objects can call newInstance directly and
 * bypass the providers.
 */
package com.bratevo.bratevo.presentation.missing_information;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.user.SaveMissingInfoUseCase;
import com.bratevo.bratevo.presentation.common.LocalizationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MissingInformationViewModel_Factory implements Factory<MissingInformationViewModel> {
  private final Provider<SaveMissingInfoUseCase> saveMissingInfoUseCaseProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private MissingInformationViewModel_Factory(
      Provider<SaveMissingInfoUseCase> saveMissingInfoUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.saveMissingInfoUseCaseProvider = saveMissingInfoUseCaseProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * The factory keeps no instance, so each call builds a new view model. Whether that view model
   * shares its use case, manager or tracker with others depends only on what each provider
   * returns.
   */
  @Override
  public MissingInformationViewModel get() {
    // The providers are read in constructor-parameter order, and each get call reads all three.
    return newInstance(saveMissingInfoUseCaseProvider.get(), localizationManagerProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to obtain this factory. It stores the
   * providers as given, without null checks, so a bad provider fails only later, when get is
   * called.
   */
  public static MissingInformationViewModel_Factory create(
      Provider<SaveMissingInfoUseCase> saveMissingInfoUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new MissingInformationViewModel_Factory(saveMissingInfoUseCaseProvider, localizationManagerProvider, appEventTrackerProvider);
  }

  public static MissingInformationViewModel newInstance(SaveMissingInfoUseCase saveMissingInfoUseCase,
      LocalizationManager localizationManager, AppEventTracker appEventTracker) {
    return new MissingInformationViewModel(saveMissingInfoUseCase, localizationManager, appEventTracker);
  }
}

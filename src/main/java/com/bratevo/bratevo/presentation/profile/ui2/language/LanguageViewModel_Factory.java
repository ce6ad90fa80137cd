/*
 * Builds LanguageViewModel instances from four providers: a shared-preferences manager, an
 * app-language save use case, a localization manager and an event tracker. The create method
 * stores the providers once. Each later get() pulls one value from every provider and hands the
 * four to newInstance, which calls the view model constructor.
 */
package com.bratevo.bratevo.presentation.profile.ui2.language;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.user.SaveAppLanguageUseCase;
import com.bratevo.bratevo.presentation.common.LocalizationManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  /**
   * Each provider field is final and set once by the constructor. A provider is only read inside
   * get(), never when create runs.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<SaveAppLanguageUseCase> saveAppLanguageUseCaseProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private, so instances come only from create.
   */
  private LanguageViewModel_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SaveAppLanguageUseCase> saveAppLanguageUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.saveAppLanguageUseCaseProvider = saveAppLanguageUseCaseProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public LanguageViewModel get() {
    // All four providers are asked again on every call, so each get() builds a new view model. The
    // arguments go in constructor order: preferences, use case, localization, tracker. Reordering
    // them would fail to compile only where the types differ, which they all do here.
    return newInstance(sharedPreferencesManagerProvider.get(), saveAppLanguageUseCaseProvider.get(), localizationManagerProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Wraps the given providers without calling them. Dependencies are resolved later, once per
   * get().
   */
  public static LanguageViewModel_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SaveAppLanguageUseCase> saveAppLanguageUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new LanguageViewModel_Factory(sharedPreferencesManagerProvider, saveAppLanguageUseCaseProvider, localizationManagerProvider, appEventTrackerProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, with no providers involved, for
   * callers that already hold all four.
   */
  public static LanguageViewModel newInstance(SharedPreferencesManager sharedPreferencesManager,
      SaveAppLanguageUseCase saveAppLanguageUseCase, LocalizationManager localizationManager,
      AppEventTracker appEventTracker) {
    return new LanguageViewModel(sharedPreferencesManager, saveAppLanguageUseCase, localizationManager, appEventTracker);
  }
}

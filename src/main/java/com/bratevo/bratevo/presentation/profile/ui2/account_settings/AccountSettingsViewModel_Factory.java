/*
 * Builds AccountSettingsViewModel instances from seven providers: account-settings,
 * save-missing-info, SSO-disconnect and set-password-email use cases, plus a localization manager,
 * a user state manager and an event tracker. create is the only way to get a factory, because the
 * constructor is private. Each get() reads every provider once, in declaration order, and passes
 * the values to newInstance. newInstance then calls the view model constructor with the arguments
 * in that same order.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.sso.DisconnectSSOUseCase;
import com.bratevo.bratevo.domain.usecase.user.AccountSettingsUseCase;
import com.bratevo.bratevo.domain.usecase.user.SaveMissingInfoUseCase;
import com.bratevo.bratevo.domain.usecase.user.TriggerSetPasswordVerificationEmailUseCase;
import com.bratevo.bratevo.presentation.common.LocalizationManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  /**
   * Each field holds the provider for one constructor argument and keeps it for the factory's
   * lifetime.
   */
  private final Provider<AccountSettingsUseCase> accountSettingsUseCaseProvider;

  private final Provider<SaveMissingInfoUseCase> saveMissingInfoUseCaseProvider;

  private final Provider<DisconnectSSOUseCase> disconnectSSOUseCaseProvider;

  private final Provider<TriggerSetPasswordVerificationEmailUseCase> triggerSetPasswordVerificationEmailUseCaseProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Only stores the seven providers; nothing is fetched from them until get(), so creating the
   * factory builds no use case or manager.
   */
  private AccountSettingsViewModel_Factory(
      Provider<AccountSettingsUseCase> accountSettingsUseCaseProvider,
      Provider<SaveMissingInfoUseCase> saveMissingInfoUseCaseProvider,
      Provider<DisconnectSSOUseCase> disconnectSSOUseCaseProvider,
      Provider<TriggerSetPasswordVerificationEmailUseCase> triggerSetPasswordVerificationEmailUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.accountSettingsUseCaseProvider = accountSettingsUseCaseProvider;
    this.saveMissingInfoUseCaseProvider = saveMissingInfoUseCaseProvider;
    this.disconnectSSOUseCaseProvider = disconnectSSOUseCaseProvider;
    this.triggerSetPasswordVerificationEmailUseCaseProvider = triggerSetPasswordVerificationEmailUseCaseProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public AccountSettingsViewModel get() {
    // Providers are read left to right, so if one of them throws, the later ones are not read and
    // no view model is created. Every successful call returns a new instance, because newInstance
    // always uses new. Whether the use cases and managers inside are shared depends on what the
    // providers return.
    return newInstance(accountSettingsUseCaseProvider.get(), saveMissingInfoUseCaseProvider.get(), disconnectSSOUseCaseProvider.get(), triggerSetPasswordVerificationEmailUseCaseProvider.get(), localizationManagerProvider.get(), userStateManagerProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Each call returns a separate factory holding the given providers. The key-set factory in this
   * package works differently, since it hands out one shared instance.
   */
  public static AccountSettingsViewModel_Factory create(
      Provider<AccountSettingsUseCase> accountSettingsUseCaseProvider,
      Provider<SaveMissingInfoUseCase> saveMissingInfoUseCaseProvider,
      Provider<DisconnectSSOUseCase> disconnectSSOUseCaseProvider,
      Provider<TriggerSetPasswordVerificationEmailUseCase> triggerSetPasswordVerificationEmailUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new AccountSettingsViewModel_Factory(accountSettingsUseCaseProvider, saveMissingInfoUseCaseProvider, disconnectSSOUseCaseProvider, triggerSetPasswordVerificationEmailUseCaseProvider, localizationManagerProvider, userStateManagerProvider, appEventTrackerProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold all seven dependencies. The
   * arguments go to the constructor in the order they arrive.
   */
  public static AccountSettingsViewModel newInstance(
      AccountSettingsUseCase accountSettingsUseCase,
      SaveMissingInfoUseCase saveMissingInfoUseCase,
      DisconnectSSOUseCase disconnectSSOUseCase,
      TriggerSetPasswordVerificationEmailUseCase triggerSetPasswordVerificationEmailUseCase,
      LocalizationManager localizationManager, UserStateManager userStateManager,
      AppEventTracker appEventTracker) {
    return new AccountSettingsViewModel(accountSettingsUseCase, saveMissingInfoUseCase, disconnectSSOUseCase, triggerSetPasswordVerificationEmailUseCase, localizationManager, userStateManager, appEventTracker);
  }
}

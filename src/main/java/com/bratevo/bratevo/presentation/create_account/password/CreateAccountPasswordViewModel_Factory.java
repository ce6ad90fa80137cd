/*
 * Builds CreateAccountPasswordViewModel instances for Dagger from six providers that create()
 * captures, because the constructor is private. Each get() asks every provider for a value once,
 * in the order of the view model constructor's parameters. It hands those values to newInstance,
 * which calls the constructor directly. No instance is kept, so each get() yields a new view
 * model. Callers that already hold all six dependencies can call newInstance and bypass the
 * providers.
 */
package com.bratevo.bratevo.presentation.create_account.password;

import android.content.Context;

import com.bratevo.bratevo.common.DomainProvider;
import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.RecaptchaUseCase;
import com.bratevo.bratevo.domain.usecase.create_account.CreateAccountUseCase;
import com.bratevo.bratevo.presentation.common.DeviceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAccountPasswordViewModel_Factory implements Factory<CreateAccountPasswordViewModel> {
  private final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  private final Provider<RecaptchaUseCase> recaptchaUseCaseProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  // Unlike its siblings this field lacks a Provider suffix, but it still wraps a DomainProvider,
  // so get() must call domainProvider.get() to obtain the value.
  private final Provider<DomainProvider> domainProvider;

  // Supplies the Context passed to the constructor's applicationContext parameter; which Context
  // it yields depends on the binding behind this provider.
  private final Provider<Context> applicationContextProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private CreateAccountPasswordViewModel_Factory(
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<RecaptchaUseCase> recaptchaUseCaseProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<DomainProvider> domainProvider,
      Provider<Context> applicationContextProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
    this.recaptchaUseCaseProvider = recaptchaUseCaseProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.domainProvider = domainProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public CreateAccountPasswordViewModel get() {
    // The six providers are queried left to right, matching the constructor's parameter order; if
    // any one throws, the remaining providers are not queried and no view model is built.
    return newInstance(createAccountUseCaseProvider.get(), recaptchaUseCaseProvider.get(), deviceManagerProvider.get(), domainProvider.get(), applicationContextProvider.get(), appEventTrackerProvider.get());
  }

  public static CreateAccountPasswordViewModel_Factory create(
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<RecaptchaUseCase> recaptchaUseCaseProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<DomainProvider> domainProvider,
      Provider<Context> applicationContextProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new CreateAccountPasswordViewModel_Factory(createAccountUseCaseProvider, recaptchaUseCaseProvider, deviceManagerProvider, domainProvider, applicationContextProvider, appEventTrackerProvider);
  }

  // Argument order here must stay aligned with the CreateAccountPasswordViewModel constructor,
  // because the call passes the values positionally.
  public static CreateAccountPasswordViewModel newInstance(CreateAccountUseCase createAccountUseCase,
      RecaptchaUseCase recaptchaUseCase, DeviceManager deviceManager, DomainProvider domainProvider,
      Context applicationContext, AppEventTracker appEventTracker) {
    return new CreateAccountPasswordViewModel(createAccountUseCase, recaptchaUseCase, deviceManager, domainProvider, applicationContext, appEventTracker);
  }
}

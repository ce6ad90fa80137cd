/*
 * Builds GuestSetPasswordViewModel objects for dependency injection. create stores providers for
 * GuestSetPasswordUseCase, DeviceManager and AppEventTracker. Each get call draws one value from
 * each provider and passes them to newInstance, which forwards them to the constructor in that
 * same order.
 */
package com.bratevo.bratevo.presentation.guest_password;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.login.GuestSetPasswordUseCase;
import com.bratevo.bratevo.presentation.common.DeviceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GuestSetPasswordViewModel_Factory implements Factory<GuestSetPasswordViewModel> {
  private final Provider<GuestSetPasswordUseCase> setPasswordUseCaseProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  // Private, so create is the only entry point; the providers are kept unresolved until get runs.
  private GuestSetPasswordViewModel_Factory(
      Provider<GuestSetPasswordUseCase> setPasswordUseCaseProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.setPasswordUseCaseProvider = setPasswordUseCaseProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public GuestSetPasswordViewModel get() {
    // Every call asks all three providers again, so whether two view models share a DeviceManager
    // or use case is decided by the providers' scoping.
    return newInstance(setPasswordUseCaseProvider.get(), deviceManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static GuestSetPasswordViewModel_Factory create(
      Provider<GuestSetPasswordUseCase> setPasswordUseCaseProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new GuestSetPasswordViewModel_Factory(setPasswordUseCaseProvider, deviceManagerProvider, appEventTrackerProvider);
  }

  // Builds the view model from dependencies already in hand, skipping the providers entirely.
  public static GuestSetPasswordViewModel newInstance(GuestSetPasswordUseCase setPasswordUseCase,
      DeviceManager deviceManager, AppEventTracker appEventTracker) {
    return new GuestSetPasswordViewModel(setPasswordUseCase, deviceManager, appEventTracker);
  }
}

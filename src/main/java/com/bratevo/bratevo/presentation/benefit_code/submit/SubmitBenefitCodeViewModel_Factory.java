/*
 * Builds SubmitBenefitCodeViewModel instances for injection from four providers: the benefit code
 * submit use case, a device manager, a localization manager and an event tracker. create stores
 * all four providers in a new factory. Each get then asks every provider for a value and passes
 * the four values to newInstance, which calls the constructor with them in the same order.
 * newInstance is static, so it also works without a factory when the dependencies are already
 * built.
 */
package com.bratevo.bratevo.presentation.benefit_code.submit;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.benefif_code.SubmitBenefitCodeUseCase;
import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.LocalizationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubmitBenefitCodeViewModel_Factory implements Factory<SubmitBenefitCodeViewModel> {
  private final Provider<SubmitBenefitCodeUseCase> submitBenefitCodeUseCaseProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private so that factories come only from create, with all four providers supplied together.
   */
  private SubmitBenefitCodeViewModel_Factory(
      Provider<SubmitBenefitCodeUseCase> submitBenefitCodeUseCaseProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.submitBenefitCodeUseCaseProvider = submitBenefitCodeUseCaseProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public SubmitBenefitCodeViewModel get() {
    // The four values are fetched in parameter order: use case, device manager, localization
    // manager, tracker. Their types all differ, so putting them in the wrong order fails to
    // compile instead of wiring the wrong dependency.
    return newInstance(submitBenefitCodeUseCaseProvider.get(), deviceManagerProvider.get(), localizationManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static SubmitBenefitCodeViewModel_Factory create(
      Provider<SubmitBenefitCodeUseCase> submitBenefitCodeUseCaseProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new SubmitBenefitCodeViewModel_Factory(submitBenefitCodeUseCaseProvider, deviceManagerProvider, localizationManagerProvider, appEventTrackerProvider);
  }

  /**
   * Adding or removing a constructor parameter means updating this method, get and the provider
   * fields together.
   */
  public static SubmitBenefitCodeViewModel newInstance(
      SubmitBenefitCodeUseCase submitBenefitCodeUseCase, DeviceManager deviceManager,
      LocalizationManager localizationManager, AppEventTracker appEventTracker) {
    return new SubmitBenefitCodeViewModel(submitBenefitCodeUseCase, deviceManager, localizationManager, appEventTracker);
  }
}

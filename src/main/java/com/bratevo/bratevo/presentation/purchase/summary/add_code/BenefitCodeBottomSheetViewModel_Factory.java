/*
 * Builds BenefitCodeBottomSheetViewModel instances for Dagger. The factory holds one Provider per
 * constructor dependency, and each get() call pulls a value from every provider and hands them to
 * newInstance, which calls the view model constructor directly. create wraps the five providers
 * into a factory, and newInstance lets callers that already hold the dependencies build the view
 * model without providers. Whether repeated get() calls share dependency instances depends on how
 * each Provider is scoped, not on this class.
 */
package com.bratevo.bratevo.presentation.purchase.summary.add_code;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.benefif_code.ListOfSubmittedBenefitCodesUseCase;
import com.bratevo.bratevo.domain.usecase.benefif_code.SubmitBenefitCodeUseCase;
import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.LocalizationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BenefitCodeBottomSheetViewModel_Factory implements Factory<BenefitCodeBottomSheetViewModel> {
  private final Provider<ListOfSubmittedBenefitCodesUseCase> listOfSubmittedBenefitCodesUseCaseProvider;

  private final Provider<SubmitBenefitCodeUseCase> submitBenefitCodeUseCaseProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Private, so create is the only way to build the factory. The constructor only stores the
   * providers and resolves none of them, so no dependency is obtained until get() runs.
   */
  private BenefitCodeBottomSheetViewModel_Factory(
      Provider<ListOfSubmittedBenefitCodesUseCase> listOfSubmittedBenefitCodesUseCaseProvider,
      Provider<SubmitBenefitCodeUseCase> submitBenefitCodeUseCaseProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.listOfSubmittedBenefitCodesUseCaseProvider = listOfSubmittedBenefitCodesUseCaseProvider;
    this.submitBenefitCodeUseCaseProvider = submitBenefitCodeUseCaseProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public BenefitCodeBottomSheetViewModel get() {
    // The providers are resolved in constructor-argument order on every get(), and newInstance
    // always uses new, so each call returns a separate view model. If a provider throws, the build
    // stops before the constructor runs.
    return newInstance(listOfSubmittedBenefitCodesUseCaseProvider.get(), submitBenefitCodeUseCaseProvider.get(), deviceManagerProvider.get(), localizationManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static BenefitCodeBottomSheetViewModel_Factory create(
      Provider<ListOfSubmittedBenefitCodesUseCase> listOfSubmittedBenefitCodesUseCaseProvider,
      Provider<SubmitBenefitCodeUseCase> submitBenefitCodeUseCaseProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new BenefitCodeBottomSheetViewModel_Factory(listOfSubmittedBenefitCodesUseCaseProvider, submitBenefitCodeUseCaseProvider, deviceManagerProvider, localizationManagerProvider, appEventTrackerProvider);
  }

  /**
   * This method is static, so code that already has the five dependencies can skip the providers.
   * It does no null checks and passes each argument straight to the constructor in the same order.
   */
  public static BenefitCodeBottomSheetViewModel newInstance(
      ListOfSubmittedBenefitCodesUseCase listOfSubmittedBenefitCodesUseCase,
      SubmitBenefitCodeUseCase submitBenefitCodeUseCase, DeviceManager deviceManager,
      LocalizationManager localizationManager, AppEventTracker appEventTracker) {
    return new BenefitCodeBottomSheetViewModel(listOfSubmittedBenefitCodesUseCase, submitBenefitCodeUseCase, deviceManager, localizationManager, appEventTracker);
  }
}

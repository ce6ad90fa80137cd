/*
 * Builds PromoReferralCodesViewModel objects for Dagger. The private constructor, reached only
 * through create, stores three providers. Each get() call then reads each provider once and passes
 * the values to newInstance. Because newInstance always calls the constructor, two get() calls
 * never return the same view model, even when the providers return the same use case, localization
 * manager or tracker.
 */
package com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.benefif_code.GetAllBenefitCodesUseCase;
import com.bratevo.bratevo.presentation.common.LocalizationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PromoReferralCodesViewModel_Factory implements Factory<PromoReferralCodesViewModel> {
  /**
   * Read on every get() call rather than when the factory is built, so what it returns depends on
   * the binding behind it.
   */
  private final Provider<GetAllBenefitCodesUseCase> getAllBenefitCodesUseCaseProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private PromoReferralCodesViewModel_Factory(
      Provider<GetAllBenefitCodesUseCase> getAllBenefitCodesUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.getAllBenefitCodesUseCaseProvider = getAllBenefitCodesUseCaseProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public PromoReferralCodesViewModel get() {
    // The argument order (benefit codes, localization, tracker) must match newInstance and the
    // view model constructor. All three arguments share no common type, so a mismatch fails to
    // compile rather than mixing them up at runtime.
    return newInstance(getAllBenefitCodesUseCaseProvider.get(), localizationManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static PromoReferralCodesViewModel_Factory create(
      Provider<GetAllBenefitCodesUseCase> getAllBenefitCodesUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new PromoReferralCodesViewModel_Factory(getAllBenefitCodesUseCaseProvider, localizationManagerProvider, appEventTrackerProvider);
  }

  /**
   * Static path for callers that already hold the dependencies and want no providers involved.
   */
  public static PromoReferralCodesViewModel newInstance(
      GetAllBenefitCodesUseCase getAllBenefitCodesUseCase,
      LocalizationManager localizationManager, AppEventTracker appEventTracker) {
    return new PromoReferralCodesViewModel(getAllBenefitCodesUseCase, localizationManager, appEventTracker);
  }
}

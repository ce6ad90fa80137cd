/*
 * Builds ReferAFriendUI2ViewModel instances for Dagger. The factory keeps three providers, and
 * each get call asks every provider for a value and passes the three values to the view model
 * constructor through newInstance. The create method only stores the providers. newInstance takes
 * dependencies that are already resolved and calls the constructor directly.
 */
package com.bratevo.bratevo.presentation.refer_a_friend;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.referral_code.GetReferralCodeUseCase;
import com.bratevo.bratevo.presentation.common.InAppReviewManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Factory, so Dagger can call get whenever a new ReferAFriendUI2ViewModel is needed.
 */
public final class ReferAFriendUI2ViewModel_Factory implements Factory<ReferAFriendUI2ViewModel> {
  private final Provider<GetReferralCodeUseCase> getReferralCodeUseCaseProvider;

  private final Provider<InAppReviewManager> inAppReviewManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private ReferAFriendUI2ViewModel_Factory(
      Provider<GetReferralCodeUseCase> getReferralCodeUseCaseProvider,
      Provider<InAppReviewManager> inAppReviewManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.getReferralCodeUseCaseProvider = getReferralCodeUseCaseProvider;
    this.inAppReviewManagerProvider = inAppReviewManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public ReferAFriendUI2ViewModel get() {
    // The providers are queried in constructor-argument order on every call. Each provider's own
    // scoping decides whether the dependencies are shared between view models or built new each
    // time.
    return newInstance(getReferralCodeUseCaseProvider.get(), inAppReviewManagerProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Nothing is resolved here; the providers are first read when get runs.
   */
  public static ReferAFriendUI2ViewModel_Factory create(
      Provider<GetReferralCodeUseCase> getReferralCodeUseCaseProvider,
      Provider<InAppReviewManager> inAppReviewManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ReferAFriendUI2ViewModel_Factory(getReferralCodeUseCaseProvider, inAppReviewManagerProvider, appEventTrackerProvider);
  }

  /**
   * Static, so callers holding the three dependencies can build the view model without going
   * through providers.
   */
  public static ReferAFriendUI2ViewModel newInstance(
      GetReferralCodeUseCase getReferralCodeUseCase, InAppReviewManager inAppReviewManager,
      AppEventTracker appEventTracker) {
    return new ReferAFriendUI2ViewModel(getReferralCodeUseCase, inAppReviewManager, appEventTracker);
  }
}

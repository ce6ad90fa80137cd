/*
 * Builds PurchaseSuccessViewModel instances for dependency injection. create wraps three providers
 * in a factory. On every call, get resolves each provider and passes the results to newInstance,
 * which calls the view model constructor. Nothing is cached, so each get yields a new view model.
 */
package com.bratevo.bratevo.presentation.purchase.success;

import androidx.lifecycle.SavedStateHandle;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.presentation.common.InAppReviewManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PurchaseSuccessViewModel_Factory implements Factory<PurchaseSuccessViewModel> {
  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InAppReviewManager> inAppReviewManagerProvider;

  /**
   * Private, so instances come only through create; the providers are stored unresolved until get
   * runs.
   */
  private PurchaseSuccessViewModel_Factory(Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InAppReviewManager> inAppReviewManagerProvider) {
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.inAppReviewManagerProvider = inAppReviewManagerProvider;
  }

  @Override
  public PurchaseSuccessViewModel get() {
    // Resolves the tracker, the saved-state handle and the review manager in that order at call
    // time, so a failing provider surfaces here rather than when the factory is built.
    return newInstance(appEventTrackerProvider.get(), savedStateHandleProvider.get(), inAppReviewManagerProvider.get());
  }

  public static PurchaseSuccessViewModel_Factory create(
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InAppReviewManager> inAppReviewManagerProvider) {
    return new PurchaseSuccessViewModel_Factory(appEventTrackerProvider, savedStateHandleProvider, inAppReviewManagerProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold all three
   * dependencies.
   */
  public static PurchaseSuccessViewModel newInstance(AppEventTracker appEventTracker,
      SavedStateHandle savedStateHandle, InAppReviewManager inAppReviewManager) {
    return new PurchaseSuccessViewModel(appEventTracker, savedStateHandle, inAppReviewManager);
  }
}

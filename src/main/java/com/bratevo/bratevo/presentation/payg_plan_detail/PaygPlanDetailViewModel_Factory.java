/*
 * Builds PaygPlanDetailViewModel instances for Dagger from three providers: the plan-detail use
 * case, the event tracker and the saved state handle. The private constructor only stores them,
 * and create is the static way to wrap them. get pulls one value from each provider and hands them
 * to newInstance, which passes them to the constructor in that same order.
 */
package com.bratevo.bratevo.presentation.payg_plan_detail;

import androidx.lifecycle.SavedStateHandle;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.payg_plan_detail.PaygPlanDetailUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaygPlanDetailViewModel_Factory implements Factory<PaygPlanDetailViewModel> {
  private final Provider<PaygPlanDetailUseCase> paygPlanDetailUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private PaygPlanDetailViewModel_Factory(
      Provider<PaygPlanDetailUseCase> paygPlanDetailUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.paygPlanDetailUseCaseProvider = paygPlanDetailUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaygPlanDetailViewModel get() {
    // Each call asks all three providers again and returns a new view model built from whatever
    // they supply at that moment.
    return newInstance(paygPlanDetailUseCaseProvider.get(), appEventTrackerProvider.get(), savedStateHandleProvider.get());
  }

  public static PaygPlanDetailViewModel_Factory create(
      Provider<PaygPlanDetailUseCase> paygPlanDetailUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaygPlanDetailViewModel_Factory(paygPlanDetailUseCaseProvider, appEventTrackerProvider, savedStateHandleProvider);
  }

  /**
   * Static, so callers that already hold the three dependencies can build the view model without a
   * factory or providers.
   */
  public static PaygPlanDetailViewModel newInstance(PaygPlanDetailUseCase paygPlanDetailUseCase,
      AppEventTracker appEventTracker, SavedStateHandle savedStateHandle) {
    return new PaygPlanDetailViewModel(paygPlanDetailUseCase, appEventTracker, savedStateHandle);
  }
}

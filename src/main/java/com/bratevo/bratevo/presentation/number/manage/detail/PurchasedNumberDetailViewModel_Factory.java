/*
 * Builds PurchasedNumberDetailViewModel for Dagger from seven dependencies: a number detail use
 * case, a subscription period use case, a limit check use case, a payment method use case, an
 * analytics logger, a SavedStateHandle and an event tracker. create() stores one provider per
 * dependency, get() resolves every provider and forwards the results to newInstance(), and
 * newInstance() invokes the constructor so the same construction can run with values already at
 * hand. The factory keeps only its final provider fields, so repeated get() calls each return a
 * separate view model.
 */
package com.bratevo.bratevo.presentation.number.manage.detail;

import androidx.lifecycle.SavedStateHandle;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.tracker.PurchaseSummaryAnalyticsLogger;
import com.bratevo.bratevo.domain.usecase.number.ChangeSubscriptionPeriodUseCase;
import com.bratevo.bratevo.domain.usecase.number.CheckBratevoNumberLimitReachedUseCase;
import com.bratevo.bratevo.domain.usecase.number.BratevoNumberDetailUseCase;
import com.bratevo.bratevo.domain.usecase.payment.UpdatePaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PurchasedNumberDetailViewModel_Factory implements Factory<PurchasedNumberDetailViewModel> {
  private final Provider<BratevoNumberDetailUseCase> bratevoNumberDetailUseCaseProvider;

  private final Provider<ChangeSubscriptionPeriodUseCase> changeSubscriptionPeriodUseCaseProvider;

  private final Provider<CheckBratevoNumberLimitReachedUseCase> checkBratevoNumberLimitReachedUseCaseProvider;

  private final Provider<UpdatePaymentMethodUseCase> updatePaymentMethodUseCaseProvider;

  private final Provider<PurchaseSummaryAnalyticsLogger> analyticsLoggerProvider;

  /**
   * SavedStateHandle arrives through a provider like the other arguments, so get() asks for it
   * anew on each call instead of caching one. Which handle that is depends entirely on the binding
   * behind the provider.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private PurchasedNumberDetailViewModel_Factory(
      Provider<BratevoNumberDetailUseCase> bratevoNumberDetailUseCaseProvider,
      Provider<ChangeSubscriptionPeriodUseCase> changeSubscriptionPeriodUseCaseProvider,
      Provider<CheckBratevoNumberLimitReachedUseCase> checkBratevoNumberLimitReachedUseCaseProvider,
      Provider<UpdatePaymentMethodUseCase> updatePaymentMethodUseCaseProvider,
      Provider<PurchaseSummaryAnalyticsLogger> analyticsLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.bratevoNumberDetailUseCaseProvider = bratevoNumberDetailUseCaseProvider;
    this.changeSubscriptionPeriodUseCaseProvider = changeSubscriptionPeriodUseCaseProvider;
    this.checkBratevoNumberLimitReachedUseCaseProvider = checkBratevoNumberLimitReachedUseCaseProvider;
    this.updatePaymentMethodUseCaseProvider = updatePaymentMethodUseCaseProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * Each of the seven parameters has a distinct type, so a swapped argument fails to compile
   * instead of sending a dependency to the wrong slot. Any reordering must still be made in get(),
   * create() and newInstance() together. If a provider throws, the providers after it are not
   * queried.
   */
  @Override
  public PurchasedNumberDetailViewModel get() {
    return newInstance(bratevoNumberDetailUseCaseProvider.get(), changeSubscriptionPeriodUseCaseProvider.get(), checkBratevoNumberLimitReachedUseCaseProvider.get(), updatePaymentMethodUseCaseProvider.get(), analyticsLoggerProvider.get(), savedStateHandleProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * This is the only way to build the factory, because the constructor is private. No checks run
   * here, so a null provider surfaces as a NullPointerException only on the first get().
   */
  public static PurchasedNumberDetailViewModel_Factory create(
      Provider<BratevoNumberDetailUseCase> bratevoNumberDetailUseCaseProvider,
      Provider<ChangeSubscriptionPeriodUseCase> changeSubscriptionPeriodUseCaseProvider,
      Provider<CheckBratevoNumberLimitReachedUseCase> checkBratevoNumberLimitReachedUseCaseProvider,
      Provider<UpdatePaymentMethodUseCase> updatePaymentMethodUseCaseProvider,
      Provider<PurchaseSummaryAnalyticsLogger> analyticsLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new PurchasedNumberDetailViewModel_Factory(bratevoNumberDetailUseCaseProvider, changeSubscriptionPeriodUseCaseProvider, checkBratevoNumberLimitReachedUseCaseProvider, updatePaymentMethodUseCaseProvider, analyticsLoggerProvider, savedStateHandleProvider, appEventTrackerProvider);
  }

  public static PurchasedNumberDetailViewModel newInstance(
      BratevoNumberDetailUseCase bratevoNumberDetailUseCase,
      ChangeSubscriptionPeriodUseCase changeSubscriptionPeriodUseCase,
      CheckBratevoNumberLimitReachedUseCase checkBratevoNumberLimitReachedUseCase,
      UpdatePaymentMethodUseCase updatePaymentMethodUseCase,
      PurchaseSummaryAnalyticsLogger analyticsLogger, SavedStateHandle savedStateHandle,
      AppEventTracker appEventTracker) {
    return new PurchasedNumberDetailViewModel(bratevoNumberDetailUseCase, changeSubscriptionPeriodUseCase, checkBratevoNumberLimitReachedUseCase, updatePaymentMethodUseCase, analyticsLogger, savedStateHandle, appEventTracker);
  }
}

/*
 * Creates BuyNumberDetailViewModel instances for Dagger by holding one provider per constructor
 * argument and resolving all four each time get() runs. create() wraps the providers in a factory,
 * get() pulls a value from each provider and hands them to newInstance(), and newInstance() calls
 * the constructor directly so callers that already hold the dependencies can skip the providers.
 * No state is kept besides the final provider references, so each get() builds a new view model.
 */
package com.bratevo.bratevo.presentation.number.buy.detail;

import android.content.Context;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.number.BuyNumberDetailUseCase;
import com.bratevo.bratevo.domain.usecase.number.CheckBratevoNumberLimitReachedUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuyNumberDetailViewModel_Factory implements Factory<BuyNumberDetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<BuyNumberDetailUseCase> numberDetailUseCaseProvider;

  private final Provider<CheckBratevoNumberLimitReachedUseCase> checkBratevoNumberLimitReachedUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private BuyNumberDetailViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<BuyNumberDetailUseCase> numberDetailUseCaseProvider,
      Provider<CheckBratevoNumberLimitReachedUseCase> checkBratevoNumberLimitReachedUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.contextProvider = contextProvider;
    this.numberDetailUseCaseProvider = numberDetailUseCaseProvider;
    this.checkBratevoNumberLimitReachedUseCaseProvider = checkBratevoNumberLimitReachedUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * Providers are read left to right in constructor order, and a provider that throws stops the
   * call before the view model is built. Whether the Context or the use cases are shared between
   * view models depends only on what each provider returns.
   */
  @Override
  public BuyNumberDetailViewModel get() {
    return newInstance(contextProvider.get(), numberDetailUseCaseProvider.get(), checkBratevoNumberLimitReachedUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static BuyNumberDetailViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<BuyNumberDetailUseCase> numberDetailUseCaseProvider,
      Provider<CheckBratevoNumberLimitReachedUseCase> checkBratevoNumberLimitReachedUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new BuyNumberDetailViewModel_Factory(contextProvider, numberDetailUseCaseProvider, checkBratevoNumberLimitReachedUseCaseProvider, appEventTrackerProvider);
  }

  public static BuyNumberDetailViewModel newInstance(Context context,
      BuyNumberDetailUseCase numberDetailUseCase,
      CheckBratevoNumberLimitReachedUseCase checkBratevoNumberLimitReachedUseCase,
      AppEventTracker appEventTracker) {
    return new BuyNumberDetailViewModel(context, numberDetailUseCase, checkBratevoNumberLimitReachedUseCase, appEventTracker);
  }
}

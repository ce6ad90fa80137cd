/*
 * Builds PurchaseSummaryViewModel instances for dependency injection from ten providers. create
 * stores the providers in a factory. On every call, get resolves all ten and hands the values to
 * newInstance, which passes them to the view model constructor in the same order. The providers
 * supply use cases, managers, an analytics logger, a domain provider, a coroutine scope and an
 * Android Context. Nothing is cached in this factory, so each get builds a new view model.
 */
package com.bratevo.bratevo.presentation.purchase.summary;

import android.content.Context;

import com.bratevo.bratevo.common.DomainProvider;
import com.bratevo.bratevo.domain.tracker.PurchaseSummaryAnalyticsLogger;
import com.bratevo.bratevo.domain.usecase.payment.PayUseCase;
import com.bratevo.bratevo.domain.usecase.purchase_summary.PurchaseSummaryUseCase;
import com.bratevo.bratevo.domain.usecase.user.UserInfoUseCase;
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PurchaseSummaryViewModel_Factory implements Factory<PurchaseSummaryViewModel> {
  private final Provider<PurchaseSummaryUseCase> purchaseSummaryUseCaseProvider;

  private final Provider<PayUseCase> payUseCaseProvider;

  private final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<PurchaseSummaryAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Holds a Provider of DomainProvider. The field name matches the wrapped type instead of taking
   * the Provider suffix used by the other fields, so domainProvider.get() yields a DomainProvider,
   * not another provider.
   */
  private final Provider<DomainProvider> domainProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<BratevoLinphoneManager> linphoneManagerProvider;

  /**
   * Supplies the CoroutineScope passed as the appScope argument. The lifetime of that scope is set
   * by its own binding, not by this factory.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  /**
   * Supplies the Android Context that becomes the last constructor argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only through create; all ten providers are kept unresolved until
   * get.
   */
  private PurchaseSummaryViewModel_Factory(
      Provider<PurchaseSummaryUseCase> purchaseSummaryUseCaseProvider,
      Provider<PayUseCase> payUseCaseProvider, Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<PurchaseSummaryAnalyticsLogger> analyticsLoggerProvider,
      Provider<DomainProvider> domainProvider, Provider<UserStateManager> userStateManagerProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<Context> contextProvider) {
    this.purchaseSummaryUseCaseProvider = purchaseSummaryUseCaseProvider;
    this.payUseCaseProvider = payUseCaseProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.domainProvider = domainProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.linphoneManagerProvider = linphoneManagerProvider;
    this.appScopeProvider = appScopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseSummaryViewModel get() {
    // Resolves the ten providers left to right in constructor order on each call. If one throws,
    // the ones before it have already been resolved and no view model is built.
    return newInstance(purchaseSummaryUseCaseProvider.get(), payUseCaseProvider.get(), userInfoUseCaseProvider.get(), sharedPreferencesManagerProvider.get(), analyticsLoggerProvider.get(), domainProvider.get(), userStateManagerProvider.get(), linphoneManagerProvider.get(), appScopeProvider.get(), contextProvider.get());
  }

  /**
   * Factory entry point. It only wraps the providers and calls get on none of them, so creating
   * the factory does not resolve any dependency.
   */
  public static PurchaseSummaryViewModel_Factory create(
      Provider<PurchaseSummaryUseCase> purchaseSummaryUseCaseProvider,
      Provider<PayUseCase> payUseCaseProvider, Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<PurchaseSummaryAnalyticsLogger> analyticsLoggerProvider,
      Provider<DomainProvider> domainProvider, Provider<UserStateManager> userStateManagerProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<Context> contextProvider) {
    return new PurchaseSummaryViewModel_Factory(purchaseSummaryUseCaseProvider, payUseCaseProvider, userInfoUseCaseProvider, sharedPreferencesManagerProvider, analyticsLoggerProvider, domainProvider, userStateManagerProvider, linphoneManagerProvider, appScopeProvider, contextProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved, bypassing the
   * providers. Arguments follow the PurchaseSummaryViewModel constructor's parameter order.
   */
  public static PurchaseSummaryViewModel newInstance(PurchaseSummaryUseCase purchaseSummaryUseCase,
      PayUseCase payUseCase, UserInfoUseCase userInfoUseCase,
      SharedPreferencesManager sharedPreferencesManager,
      PurchaseSummaryAnalyticsLogger analyticsLogger, DomainProvider domainProvider,
      UserStateManager userStateManager, BratevoLinphoneManager linphoneManager,
      CoroutineScope appScope, Context context) {
    return new PurchaseSummaryViewModel(purchaseSummaryUseCase, payUseCase, userInfoUseCase, sharedPreferencesManager, analyticsLogger, domainProvider, userStateManager, linphoneManager, appScope, context);
  }
}

/*
 * Builds DomainProvider objects from a GetDynamicDomainUseCase, a CoroutineDispatcher and a
 * CoroutineScope. The providers stay unresolved until get(), which fetches one value from each and
 * passes them to newInstance in constructor order.
 */
package com.bratevo.bratevo.common;

import com.bratevo.bratevo.domain.usecase.GetDynamicDomainUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DomainProvider_Factory implements Factory<DomainProvider> {
  private final Provider<GetDynamicDomainUseCase> dynamicDomainUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private DomainProvider_Factory(Provider<GetDynamicDomainUseCase> dynamicDomainUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.dynamicDomainUseCaseProvider = dynamicDomainUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public DomainProvider get() {
    // All three providers are resolved in field order on every call, and a new DomainProvider is
    // built each time.
    return newInstance(dynamicDomainUseCaseProvider.get(), dispatcherProvider.get(), appScopeProvider.get());
  }

  public static DomainProvider_Factory create(
      Provider<GetDynamicDomainUseCase> dynamicDomainUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new DomainProvider_Factory(dynamicDomainUseCaseProvider, dispatcherProvider, appScopeProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold the use case,
   * dispatcher and scope.
   */
  public static DomainProvider newInstance(GetDynamicDomainUseCase dynamicDomainUseCase,
      CoroutineDispatcher dispatcher, CoroutineScope appScope) {
    return new DomainProvider(dynamicDomainUseCase, dispatcher, appScope);
  }
}

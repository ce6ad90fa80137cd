package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.common.DomainProvider;
import com.bratevo.bratevo.data.interceptor.HostSelectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  private final Provider<DomainProvider> domainProviderProvider;

  public RetrofitModule_ProvideHostSelectionInterceptorFactory(Provider<DomainProvider> domainProviderProvider) {
    this.domainProviderProvider = domainProviderProvider;
  }

  @Override
  public HostSelectionInterceptor get() {
    return provideHostSelectionInterceptor(domainProviderProvider.get());
  }

  public static RetrofitModule_ProvideHostSelectionInterceptorFactory create(Provider<DomainProvider> domainProviderProvider) {
    return new RetrofitModule_ProvideHostSelectionInterceptorFactory(domainProviderProvider);
  }

  public static HostSelectionInterceptor provideHostSelectionInterceptor(DomainProvider domainProvider) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideHostSelectionInterceptor(domainProvider));
  }
}

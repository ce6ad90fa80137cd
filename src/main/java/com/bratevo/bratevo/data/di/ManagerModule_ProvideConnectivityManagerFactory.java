/*
 * Creates the ConnectivityObserver binding from a Context and a DomainProvider through
 * ManagerModule's provideConnectivityManager. Both inputs are read from their providers only when
 * get() runs, and the module's result is checked for null before it is returned.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.common.DomainProvider;
import com.bratevo.bratevo.presentation.common.ConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityObserver> {
  private final Provider<Context> contextProvider;

  /**
   * The name repeats "Provider" because this is a Provider of the DomainProvider type.
   */
  private final Provider<DomainProvider> domainProviderProvider;

  public ManagerModule_ProvideConnectivityManagerFactory(Provider<Context> contextProvider, Provider<DomainProvider> domainProviderProvider) {
    this.contextProvider = contextProvider;
    this.domainProviderProvider = domainProviderProvider;
  }

  @Override
  public ConnectivityObserver get() {
    // Callers receive a ConnectivityObserver even though the method name speaks of a connectivity
    // manager; the declared type is what the graph binds.
    return provideConnectivityManager(contextProvider.get(), domainProviderProvider.get());
  }

  public static ManagerModule_ProvideConnectivityManagerFactory create(Provider<Context> contextProvider, Provider<DomainProvider> domainProviderProvider) {
    return new ManagerModule_ProvideConnectivityManagerFactory(contextProvider, domainProviderProvider);
  }

  public static ConnectivityObserver provideConnectivityManager(Context context, DomainProvider domainProvider) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideConnectivityManager(context, domainProvider));
  }
}

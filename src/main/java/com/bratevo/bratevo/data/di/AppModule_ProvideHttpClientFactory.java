/*
 * Forms the middle of the networking chain. A BratevoInterceptor from its provider goes into
 * AppModule.INSTANCE.provideHttpClient, and the resulting OkHttpClient is the input type of
 * AppModule_ProvideBratevoApiFactory.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.interceptor.BratevoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Produces the OkHttpClient built around BratevoInterceptor. Every get() makes a new module call.
 */
public final class AppModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<BratevoInterceptor> bratevoInterceptorProvider;

  public AppModule_ProvideHttpClientFactory(Provider<BratevoInterceptor> bratevoInterceptorProvider) {
    this.bratevoInterceptorProvider = bratevoInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() also calls the interceptor provider once before the module builds the client.
    return provideHttpClient(bratevoInterceptorProvider.get());
  }

  public static AppModule_ProvideHttpClientFactory create(
      Provider<BratevoInterceptor> bratevoInterceptorProvider) {
    return new AppModule_ProvideHttpClientFactory(bratevoInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(BratevoInterceptor bratevoInterceptor) {
    // A null client from the module throws here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpClient(bratevoInterceptor));
  }
}

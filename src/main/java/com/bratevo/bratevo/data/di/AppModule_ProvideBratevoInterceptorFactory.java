/*
 * Builds a BratevoInterceptor from a Context and a TokenManager, both pulled from providers at
 * call time and passed to AppModule.INSTANCE. Its output is the input type of
 * AppModule_ProvideHttpClientFactory, and its TokenManager input is the type
 * AppModule_ProvideTokenManagerFactory produces.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.data.interceptor.BratevoInterceptor;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBratevoInterceptorFactory implements Factory<BratevoInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public AppModule_ProvideBratevoInterceptorFactory(Provider<Context> contextProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.contextProvider = contextProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public BratevoInterceptor get() {
    // Java evaluates arguments left to right, so on every get() the Context provider is called
    // before the TokenManager provider.
    return provideBratevoInterceptor(contextProvider.get(), tokenManagerProvider.get());
  }

  public static AppModule_ProvideBratevoInterceptorFactory create(
      Provider<Context> contextProvider, Provider<TokenManager> tokenManagerProvider) {
    return new AppModule_ProvideBratevoInterceptorFactory(contextProvider, tokenManagerProvider);
  }

  public static BratevoInterceptor provideBratevoInterceptor(Context context,
      TokenManager tokenManager) {
    // A null interceptor from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBratevoInterceptor(context, tokenManager));
  }
}

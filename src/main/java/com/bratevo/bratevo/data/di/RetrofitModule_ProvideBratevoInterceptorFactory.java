package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.common.AuthorizationListener;
import com.bratevo.bratevo.data.interceptor.BratevoInterceptor;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideBratevoInterceptorFactory implements Factory<BratevoInterceptor> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<AuthorizationListener> authorizationListenerProvider;

  public RetrofitModule_ProvideBratevoInterceptorFactory(Provider<TokenManager> tokenManagerProvider, Provider<AuthorizationListener> authorizationListenerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.authorizationListenerProvider = authorizationListenerProvider;
  }

  @Override
  public BratevoInterceptor get() {
    return provideBratevoInterceptor(tokenManagerProvider.get(), authorizationListenerProvider.get());
  }

  public static RetrofitModule_ProvideBratevoInterceptorFactory create(Provider<TokenManager> tokenManagerProvider, Provider<AuthorizationListener> authorizationListenerProvider) {
    return new RetrofitModule_ProvideBratevoInterceptorFactory(tokenManagerProvider, authorizationListenerProvider);
  }

  public static BratevoInterceptor provideBratevoInterceptor(TokenManager tokenManager, AuthorizationListener authorizationListener) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideBratevoInterceptor(tokenManager, authorizationListener));
  }
}

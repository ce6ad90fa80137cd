package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.common.AuthorizationListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideAuthorizationListenerFactory implements Factory<AuthorizationListener> {
  @Override
  public AuthorizationListener get() {
    return provideAuthorizationListener();
  }

  public static RetrofitModule_ProvideAuthorizationListenerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizationListener provideAuthorizationListener() {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideAuthorizationListener());
  }

  private static final class InstanceHolder {
    private static final RetrofitModule_ProvideAuthorizationListenerFactory INSTANCE = new RetrofitModule_ProvideAuthorizationListenerFactory();
  }
}

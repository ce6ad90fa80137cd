package com.bratevo.bratevo.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_GetRetrofitLocationApiFactory implements Factory<Retrofit> {
  private final Provider<Context> contextProvider;

  public RetrofitModule_GetRetrofitLocationApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    return getRetrofitLocationApi(contextProvider.get());
  }

  public static RetrofitModule_GetRetrofitLocationApiFactory create(Provider<Context> contextProvider) {
    return new RetrofitModule_GetRetrofitLocationApiFactory(contextProvider);
  }

  public static Retrofit getRetrofitLocationApi(Context context) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.getRetrofitLocationApi(context));
  }
}

package com.bratevo.bratevo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_GetRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return getRetrofit(clientProvider.get());
  }

  public static RetrofitModule_GetRetrofitFactory create(Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_GetRetrofitFactory(clientProvider);
  }

  public static Retrofit getRetrofit(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.getRetrofit(client));
  }
}

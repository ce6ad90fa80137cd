package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.BratevoRSApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideBratevoRSApiFactory implements Factory<BratevoRSApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideBratevoRSApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BratevoRSApi get() {
    return provideBratevoRSApi(retrofitProvider.get());
  }

  public static RetrofitModule_ProvideBratevoRSApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideBratevoRSApiFactory(retrofitProvider);
  }

  public static BratevoRSApi provideBratevoRSApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideBratevoRSApi(retrofit));
  }
}

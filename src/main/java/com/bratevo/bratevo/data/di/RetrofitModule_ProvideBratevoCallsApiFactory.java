package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.BratevoCallsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideBratevoCallsApiFactory implements Factory<BratevoCallsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideBratevoCallsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BratevoCallsApi get() {
    return provideBratevoCallsApi(retrofitProvider.get());
  }

  public static RetrofitModule_ProvideBratevoCallsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideBratevoCallsApiFactory(retrofitProvider);
  }

  public static BratevoCallsApi provideBratevoCallsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideBratevoCallsApi(retrofit));
  }
}

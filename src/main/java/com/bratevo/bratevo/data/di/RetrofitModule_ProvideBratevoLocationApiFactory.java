package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.LocationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideBratevoLocationApiFactory implements Factory<LocationApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideBratevoLocationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationApi get() {
    return provideBratevoLocationApi(retrofitProvider.get());
  }

  public static RetrofitModule_ProvideBratevoLocationApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideBratevoLocationApiFactory(retrofitProvider);
  }

  public static LocationApi provideBratevoLocationApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideBratevoLocationApi(retrofit));
  }
}

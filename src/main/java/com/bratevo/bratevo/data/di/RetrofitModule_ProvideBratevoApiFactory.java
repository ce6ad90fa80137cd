package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.BratevoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideBratevoApiFactory implements Factory<BratevoApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideBratevoApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BratevoApi get() {
    return provideBratevoApi(retrofitProvider.get());
  }

  public static RetrofitModule_ProvideBratevoApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideBratevoApiFactory(retrofitProvider);
  }

  public static BratevoApi provideBratevoApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideBratevoApi(retrofit));
  }
}

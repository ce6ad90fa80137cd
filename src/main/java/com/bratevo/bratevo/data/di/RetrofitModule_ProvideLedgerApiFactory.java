package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.LedgerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideLedgerApiFactory implements Factory<LedgerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideLedgerApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LedgerApi get() {
    return provideLedgerApi(retrofitProvider.get());
  }

  public static RetrofitModule_ProvideLedgerApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideLedgerApiFactory(retrofitProvider);
  }

  public static LedgerApi provideLedgerApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideLedgerApi(retrofit));
  }
}

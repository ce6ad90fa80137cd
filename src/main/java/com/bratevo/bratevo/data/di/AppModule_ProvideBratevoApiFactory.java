/*
 * Adapts AppModule.INSTANCE.provideBratevoApi to Dagger's Factory interface. It sits between the
 * OkHttpClient factory and the repository factory in the chain these files build.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.BratevoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds BratevoApi on top of whatever OkHttpClient the provider yields.
 */
public final class AppModule_ProvideBratevoApiFactory implements Factory<BratevoApi> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideBratevoApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public BratevoApi get() {
    // The client is fetched only when get() runs, and nothing here stores the resulting API.
    return provideBratevoApi(clientProvider.get());
  }

  public static AppModule_ProvideBratevoApiFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideBratevoApiFactory(clientProvider);
  }

  public static BratevoApi provideBratevoApi(OkHttpClient client) {
    // A null API from the module becomes an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBratevoApi(client));
  }
}

/*
 * Creates BratevoRSRepository from a BratevoRSApi through RepositoryModule. The API is taken from
 * its provider on each get() call, and the result is checked for null before it is returned.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.BratevoRSApi;
import com.bratevo.bratevo.domain.repository.BratevoRSRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBratevoRSRepositoryFactory implements Factory<BratevoRSRepository> {
  private final Provider<BratevoRSApi> apiProvider;

  public RepositoryModule_ProvideBratevoRSRepositoryFactory(Provider<BratevoRSApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BratevoRSRepository get() {
    // No repository is kept here, so every call runs the module method.
    return provideBratevoRSRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideBratevoRSRepositoryFactory create(Provider<BratevoRSApi> apiProvider) {
    return new RepositoryModule_ProvideBratevoRSRepositoryFactory(apiProvider);
  }

  public static BratevoRSRepository provideBratevoRSRepository(BratevoRSApi api) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBratevoRSRepository(api));
  }
}

/*
 * Builds BratevoRepository from a BratevoApi by delegating to RepositoryModule. The API is looked
 * up through its provider only when get() runs, and a null result from the module raises an
 * exception instead of being returned.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.BratevoApi;
import com.bratevo.bratevo.domain.repository.BratevoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBratevoRepositoryFactory implements Factory<BratevoRepository> {
  private final Provider<BratevoApi> apiProvider;

  public RepositoryModule_ProvideBratevoRepositoryFactory(Provider<BratevoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BratevoRepository get() {
    // The module method runs again on every call; the factory caches nothing.
    return provideBratevoRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideBratevoRepositoryFactory create(Provider<BratevoApi> apiProvider) {
    return new RepositoryModule_ProvideBratevoRepositoryFactory(apiProvider);
  }

  public static BratevoRepository provideBratevoRepository(BratevoApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBratevoRepository(api));
  }
}

/*
 * Produces BratevoCallsRepository by taking a BratevoCallsApi from its provider and passing it to
 * RepositoryModule. The API is resolved only inside get(), and a null result from the module is
 * rejected before it reaches callers.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.BratevoCallsApi;
import com.bratevo.bratevo.domain.repository.BratevoCallsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBratevoCallsRepositoryFactory implements Factory<BratevoCallsRepository> {
  private final Provider<BratevoCallsApi> apiProvider;

  public RepositoryModule_ProvideBratevoCallsRepositoryFactory(Provider<BratevoCallsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BratevoCallsRepository get() {
    // Each call fetches the API and runs the module method again; this factory stores no
    // repository.
    return provideBratevoCallsRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideBratevoCallsRepositoryFactory create(Provider<BratevoCallsApi> apiProvider) {
    return new RepositoryModule_ProvideBratevoCallsRepositoryFactory(apiProvider);
  }

  public static BratevoCallsRepository provideBratevoCallsRepository(BratevoCallsApi api) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBratevoCallsRepository(api));
  }
}

package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.BratevoApi;
import com.bratevo.bratevo.domain.repository.BratevoRSRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBratevoRSRepositoryFactory implements Factory<BratevoRSRepository> {
  private final Provider<BratevoApi> apiProvider;

  public RepositoryModule_ProvideBratevoRSRepositoryFactory(Provider<BratevoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BratevoRSRepository get() {
    return provideBratevoRSRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideBratevoRSRepositoryFactory create(Provider<BratevoApi> apiProvider) {
    return new RepositoryModule_ProvideBratevoRSRepositoryFactory(apiProvider);
  }

  public static BratevoRSRepository provideBratevoRSRepository(BratevoApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBratevoRSRepository(api));
  }
}

/*
 * Adapts AppModule.INSTANCE.provideBratevoRepository to Dagger's Factory interface and takes the
 * BratevoApi from a provider when get() runs. It joins the API factory's output to the use case
 * factory's input.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.BratevoApi;
import com.bratevo.bratevo.domain.repository.BratevoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * BratevoRepository is built from BratevoApi. GetSellingPriceUseCase receives its repository
 * through a provider of this type.
 */
public final class AppModule_ProvideBratevoRepositoryFactory implements Factory<BratevoRepository> {
  private final Provider<BratevoApi> apiProvider;

  public AppModule_ProvideBratevoRepositoryFactory(Provider<BratevoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BratevoRepository get() {
    // No repository is kept, so each get() fetches an API instance and asks the module for a new
    // repository.
    return provideBratevoRepository(apiProvider.get());
  }

  public static AppModule_ProvideBratevoRepositoryFactory create(
      Provider<BratevoApi> apiProvider) {
    return new AppModule_ProvideBratevoRepositoryFactory(apiProvider);
  }

  public static BratevoRepository provideBratevoRepository(BratevoApi api) {
    // A null from the module raises an exception rather than reaching the use case.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBratevoRepository(api));
  }
}

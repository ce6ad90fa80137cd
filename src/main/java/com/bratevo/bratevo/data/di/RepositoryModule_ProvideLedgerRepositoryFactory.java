/*
 * Creates LedgerRepository from a LedgerApi through RepositoryModule. The API is resolved from its
 * provider on each get() call, and the module result is checked for null before it is handed out.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.LedgerApi;
import com.bratevo.bratevo.domain.repository.LedgerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLedgerRepositoryFactory implements Factory<LedgerRepository> {
  private final Provider<LedgerApi> apiProvider;

  public RepositoryModule_ProvideLedgerRepositoryFactory(Provider<LedgerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LedgerRepository get() {
    // Nothing is cached here, so every call repeats the module method.
    return provideLedgerRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideLedgerRepositoryFactory create(Provider<LedgerApi> apiProvider) {
    return new RepositoryModule_ProvideLedgerRepositoryFactory(apiProvider);
  }

  public static LedgerRepository provideLedgerRepository(LedgerApi api) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLedgerRepository(api));
  }
}

package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.UserApi;
import com.bratevo.bratevo.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<UserApi> apiProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(Provider<UserApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(Provider<UserApi> apiProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(apiProvider);
  }

  public static UserRepository provideUserRepository(UserApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserRepository(api));
  }
}

/*
 * Produces ESIMInfoV3UseCase objects for Dagger's Factory interface. Five providers are kept in
 * final fields; each get() call asks every provider for a value and passes the results to
 * newInstance, which calls the use case's constructor. create is the public way to build the
 * factory because the constructor is private. The class caches nothing, so how the repository,
 * user state, data store, location use case and dispatcher are shared is left to the providers.
 */
package com.bratevo.bratevo.domain.usecase.esim;

import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore;
import com.bratevo.bratevo.domain.repository.BratevoRepository;
import com.bratevo.bratevo.domain.usecase.location.FusedLocationUseCase;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ESIMInfoV3UseCase_Factory implements Factory<ESIMInfoV3UseCase> {
  private final Provider<BratevoRepository> repositoryProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<FusedLocationUseCase> fusedLocationUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private ESIMInfoV3UseCase_Factory(Provider<BratevoRepository> repositoryProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<FusedLocationUseCase> fusedLocationUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.fusedLocationUseCaseProvider = fusedLocationUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ESIMInfoV3UseCase get() {
    // Arguments are evaluated left to right, so the repository provider is called first and the
    // dispatcher provider last; a provider that throws stops the remaining calls and no use case
    // is built.
    return newInstance(repositoryProvider.get(), userStateManagerProvider.get(), userDataStoreProvider.get(), fusedLocationUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static ESIMInfoV3UseCase_Factory create(Provider<BratevoRepository> repositoryProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<FusedLocationUseCase> fusedLocationUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Stores the providers without calling any of them, so resolution is deferred to get().
    return new ESIMInfoV3UseCase_Factory(repositoryProvider, userStateManagerProvider, userDataStoreProvider, fusedLocationUseCaseProvider, dispatcherProvider);
  }

  public static ESIMInfoV3UseCase newInstance(BratevoRepository repository,
      UserStateManager userStateManager, UserDataStore userDataStore,
      FusedLocationUseCase fusedLocationUseCase, CoroutineDispatcher dispatcher) {
    // Lets a caller that already holds all five dependencies build the use case directly, in the
    // same parameter order get() uses.
    return new ESIMInfoV3UseCase(repository, userStateManager, userDataStore, fusedLocationUseCase, dispatcher);
  }
}

/*
 * Produces GetUserNumbersUseCase objects from a repository, a user state manager, a
 * BratevoLinphoneManager, a user data store and a coroutine dispatcher. It follows the same
 * pattern as the cached variant in this package, but takes a UserDataStore where that one takes a
 * SharedPreferencesManager. create stores the five providers, and every get() resolves all of them
 * and builds a new use case through newInstance.
 */
package com.bratevo.bratevo.domain.usecase.home;

import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore;
import com.bratevo.bratevo.domain.repository.BratevoRepository;
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetUserNumbersUseCase_Factory implements Factory<GetUserNumbersUseCase> {
  private final Provider<BratevoRepository> repositoryProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<BratevoLinphoneManager> linphoneManagerProvider;

  // This is the one dependency that sets this factory apart from
  // GetCachedUserNumbersUseCase_Factory; every other provider type is the same.
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private GetUserNumbersUseCase_Factory(Provider<BratevoRepository> repositoryProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.linphoneManagerProvider = linphoneManagerProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetUserNumbersUseCase get() {
    // Each use case built makes one get() call on each provider, evaluated left to right. Nothing
    // here caches the result, so repeated calls give distinct objects.
    return newInstance(repositoryProvider.get(), userStateManagerProvider.get(), linphoneManagerProvider.get(), userDataStoreProvider.get(), dispatcherProvider.get());
  }

  public static GetUserNumbersUseCase_Factory create(
      Provider<BratevoRepository> repositoryProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetUserNumbersUseCase_Factory(repositoryProvider, userStateManagerProvider, linphoneManagerProvider, userDataStoreProvider, dispatcherProvider);
  }

  // Lets callers that already hold the five dependencies build the use case without any providers.
  public static GetUserNumbersUseCase newInstance(BratevoRepository repository,
      UserStateManager userStateManager, BratevoLinphoneManager linphoneManager,
      UserDataStore userDataStore, CoroutineDispatcher dispatcher) {
    return new GetUserNumbersUseCase(repository, userStateManager, linphoneManager, userDataStore, dispatcher);
  }
}

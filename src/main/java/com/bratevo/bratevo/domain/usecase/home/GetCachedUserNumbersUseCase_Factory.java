/*
 * Produces GetCachedUserNumbersUseCase objects wired to five collaborators: a repository, a user
 * state manager, a BratevoLinphoneManager, a shared preferences manager and a coroutine
 * dispatcher. The providers are set once through create and kept in final fields. Each get()
 * resolves all five and passes them by position to newInstance, which calls the use case
 * constructor. Nothing is cached, so each get() returns a new object.
 */
package com.bratevo.bratevo.domain.usecase.home;

import com.bratevo.bratevo.domain.repository.BratevoRepository;
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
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
public final class GetCachedUserNumbersUseCase_Factory implements Factory<GetCachedUserNumbersUseCase> {
  private final Provider<BratevoRepository> repositoryProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<BratevoLinphoneManager> linphoneManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Private, so create is the only way to obtain a factory. The five providers are stored without
  // checks, so a null one shows up only when get() is called.
  private GetCachedUserNumbersUseCase_Factory(Provider<BratevoRepository> repositoryProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.linphoneManagerProvider = linphoneManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCachedUserNumbersUseCase get() {
    // Providers are asked in parameter order, the repository first and the dispatcher last. If one
    // throws, the providers after it are never called and no use case is built.
    return newInstance(repositoryProvider.get(), userStateManagerProvider.get(), linphoneManagerProvider.get(), sharedPreferencesManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetCachedUserNumbersUseCase_Factory create(
      Provider<BratevoRepository> repositoryProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCachedUserNumbersUseCase_Factory(repositoryProvider, userStateManagerProvider, linphoneManagerProvider, sharedPreferencesManagerProvider, dispatcherProvider);
  }

  // Static, so it needs no factory instance. get() routes through it, which means building by hand
  // and building through providers share one constructor call.
  public static GetCachedUserNumbersUseCase newInstance(BratevoRepository repository,
      UserStateManager userStateManager, BratevoLinphoneManager linphoneManager,
      SharedPreferencesManager sharedPreferencesManager, CoroutineDispatcher dispatcher) {
    return new GetCachedUserNumbersUseCase(repository, userStateManager, linphoneManager, sharedPreferencesManager, dispatcher);
  }
}

/*
 * Supplies SetNewPasswordUseCase objects built from a repository and a coroutine dispatcher. The
 * constructor is private, so create is the only way to get the factory, and it captures both
 * providers. get() then resolves them again on every call before delegating to newInstance.
 */
package com.bratevo.bratevo.domain.usecase.forgot_password;

import com.bratevo.bratevo.domain.repository.BratevoRepository;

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
public final class SetNewPasswordUseCase_Factory implements Factory<SetNewPasswordUseCase> {
  private final Provider<BratevoRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private SetNewPasswordUseCase_Factory(Provider<BratevoRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetNewPasswordUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SetNewPasswordUseCase_Factory create(Provider<BratevoRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetNewPasswordUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static SetNewPasswordUseCase newInstance(BratevoRepository repository,
      CoroutineDispatcher dispatcher) {
    // newInstance does not use the providers at all, so code that already holds a repository and a
    // dispatcher can build the use case directly. get() goes through it too, so both paths
    // construct the object the same way.
    return new SetNewPasswordUseCase(repository, dispatcher);
  }
}

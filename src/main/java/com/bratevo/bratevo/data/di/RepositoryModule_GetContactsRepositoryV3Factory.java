/*
 * Builds ContactsRepositoryV3 from a Context, a GetCallRegionCodeUseCase and a CoroutineDispatcher
 * by calling RepositoryModule's getContactsRepositoryV3. All three inputs come from providers
 * resolved only when get() runs. The dispatcher is injected rather than picked here, so whatever
 * the graph binds to CoroutineDispatcher decides where the repository's coroutine work runs.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.domain.repository.ContactsRepositoryV3;
import com.bratevo.bratevo.domain.usecase.call.GetCallRegionCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryModule_GetContactsRepositoryV3Factory implements Factory<ContactsRepositoryV3> {
  private final Provider<Context> contextProvider;

  /**
   * A use case from the domain layer is handed straight into the repository, so the repository
   * depends on that use case's binding.
   */
  private final Provider<GetCallRegionCodeUseCase> getCallRegionCodeUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RepositoryModule_GetContactsRepositoryV3Factory(Provider<Context> contextProvider, Provider<GetCallRegionCodeUseCase> getCallRegionCodeUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.getCallRegionCodeUseCaseProvider = getCallRegionCodeUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ContactsRepositoryV3 get() {
    // The Context, then the use case, then the dispatcher are resolved, in argument order. Nothing
    // is cached, so each call builds through the module again.
    return getContactsRepositoryV3(contextProvider.get(), getCallRegionCodeUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static RepositoryModule_GetContactsRepositoryV3Factory create(Provider<Context> contextProvider, Provider<GetCallRegionCodeUseCase> getCallRegionCodeUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RepositoryModule_GetContactsRepositoryV3Factory(contextProvider, getCallRegionCodeUseCaseProvider, dispatcherProvider);
  }

  public static ContactsRepositoryV3 getContactsRepositoryV3(Context context, GetCallRegionCodeUseCase getCallRegionCodeUseCase, CoroutineDispatcher dispatcher) {
    // The module method here is named getContactsRepositoryV3, not provide...;
    // checkNotNullFromProvides still throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.getContactsRepositoryV3(context, getCallRegionCodeUseCase, dispatcher));
  }
}

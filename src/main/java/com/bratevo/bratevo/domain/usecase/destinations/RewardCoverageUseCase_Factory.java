/*
 * Builds RewardCoverageUseCase objects for Dagger's Factory interface. The class keeps five
 * providers, and each get() call asks every provider for a value and passes the five results to
 * newInstance, which calls the use case's constructor. Nothing is cached here, so whether two use
 * cases share a repository, dispatcher or other dependency depends only on what the providers
 * return. The constructor is private, so create is the way to obtain a factory, while newInstance
 * lets a caller that already holds the dependencies skip the providers.
 */
package com.bratevo.bratevo.domain.usecase.destinations;

import android.content.Context;

import com.bratevo.bratevo.domain.repository.BratevoRepository;
import com.bratevo.bratevo.presentation.common.LocalizationManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Silences unchecked, raw-type and Kotlin-internal warnings for the whole class; it has no effect
 * at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RewardCoverageUseCase_Factory implements Factory<RewardCoverageUseCase> {
  private final Provider<BratevoRepository> repositoryProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private RewardCoverageUseCase_Factory(Provider<BratevoRepository> repositoryProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<LocalizationManager> localizationManagerProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RewardCoverageUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // repository, user state, localization, context, dispatcher, and if one throws, the later ones
    // are never called and no use case is built.
    return newInstance(repositoryProvider.get(), userStateManagerProvider.get(), localizationManagerProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static RewardCoverageUseCase_Factory create(
      Provider<BratevoRepository> repositoryProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<LocalizationManager> localizationManagerProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Only stores the provider references; none of them is called until get() runs.
    return new RewardCoverageUseCase_Factory(repositoryProvider, userStateManagerProvider, localizationManagerProvider, contextProvider, dispatcherProvider);
  }

  public static RewardCoverageUseCase newInstance(BratevoRepository repository,
      UserStateManager userStateManager, LocalizationManager localizationManager, Context context,
      CoroutineDispatcher dispatcher) {
    return new RewardCoverageUseCase(repository, userStateManager, localizationManager, context, dispatcher);
  }
}

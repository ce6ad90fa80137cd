/*
 * Builds HomeTabUseCase objects from twelve providers: other use cases, a repository, manager
 * objects, an Android Context and a coroutine dispatcher. Two of those types,
 * HomeCardDataCalculator and GetUserNumbersUseCase, are the ones produced by other factories in
 * this package. create captures all twelve providers in final fields through the private
 * constructor. get() resolves each provider once and passes the results to newInstance in the same
 * order. Nothing is cached, so each get() returns a new use case.
 */
package com.bratevo.bratevo.domain.usecase.home;

import android.content.Context;

import com.bratevo.bratevo.domain.repository.BratevoRepository;
import com.bratevo.bratevo.domain.usecase.content.ContentEngineUseCase;
import com.bratevo.bratevo.domain.usecase.esim.ESIMInfoV3UseCase;
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase;
import com.bratevo.bratevo.presentation.common.LocalizationManager;
import com.bratevo.bratevo.presentation.common.RemoteConfigManager;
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
public final class HomeTabUseCase_Factory implements Factory<HomeTabUseCase> {
  // This is the first provider get() resolves, so if it fails, no other dependency is requested.
  private final Provider<ESIMInfoV3UseCase> eSIMInfoUseCaseProvider;

  private final Provider<BratevoRepository> repositoryProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<ContentEngineUseCase> contentEngineUseCaseProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<UserDecidedCurrentLocationUseCase> userDecidedCurrentLocationProvider;

  // If this provider is a HomeCardDataCalculator_Factory, each get() on it yields a fresh
  // calculator, because that factory does not cache what it builds.
  private final Provider<HomeCardDataCalculator> homeCardDataCalculatorProvider;

  // The use case it supplies also depends on the repository and user state manager types passed
  // here. Whether the two end up sharing instances depends on the providers given to create.
  private final Provider<GetUserNumbersUseCase> getUserNumbersUseCaseProvider;

  // The factory does not check which kind of Context it receives, so the Context's lifetime is set
  // by whoever builds the provider.
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // All twelve providers are stored as given, with no null checks. A null provider fails with a
  // NullPointerException only when get() reaches it.
  private HomeTabUseCase_Factory(Provider<ESIMInfoV3UseCase> eSIMInfoUseCaseProvider,
      Provider<BratevoRepository> repositoryProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<ContentEngineUseCase> contentEngineUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<UserDecidedCurrentLocationUseCase> userDecidedCurrentLocationProvider,
      Provider<HomeCardDataCalculator> homeCardDataCalculatorProvider,
      Provider<GetUserNumbersUseCase> getUserNumbersUseCaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.eSIMInfoUseCaseProvider = eSIMInfoUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.contentEngineUseCaseProvider = contentEngineUseCaseProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.userDecidedCurrentLocationProvider = userDecidedCurrentLocationProvider;
    this.homeCardDataCalculatorProvider = homeCardDataCalculatorProvider;
    this.getUserNumbersUseCaseProvider = getUserNumbersUseCaseProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeTabUseCase get() {
    // Arguments are evaluated left to right, so providers are asked in field order, ending with
    // the context and then the dispatcher. If one throws, the later ones are never requested.
    return newInstance(eSIMInfoUseCaseProvider.get(), repositoryProvider.get(), userStateManagerProvider.get(), localizationManagerProvider.get(), contentEngineUseCaseProvider.get(), sharedPreferencesManagerProvider.get(), remoteConfigManagerProvider.get(), userDecidedCurrentLocationProvider.get(), homeCardDataCalculatorProvider.get(), getUserNumbersUseCaseProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  // This is the only public way to get a factory. Every parameter is a Provider of a different
  // type, and generics are invariant, so passing two of them in swapped order would not compile.
  public static HomeTabUseCase_Factory create(
      Provider<ESIMInfoV3UseCase> eSIMInfoUseCaseProvider,
      Provider<BratevoRepository> repositoryProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<ContentEngineUseCase> contentEngineUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<UserDecidedCurrentLocationUseCase> userDecidedCurrentLocationProvider,
      Provider<HomeCardDataCalculator> homeCardDataCalculatorProvider,
      Provider<GetUserNumbersUseCase> getUserNumbersUseCaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new HomeTabUseCase_Factory(eSIMInfoUseCaseProvider, repositoryProvider, userStateManagerProvider, localizationManagerProvider, contentEngineUseCaseProvider, sharedPreferencesManagerProvider, remoteConfigManagerProvider, userDecidedCurrentLocationProvider, homeCardDataCalculatorProvider, getUserNumbersUseCaseProvider, contextProvider, dispatcherProvider);
  }

  // A static entry point for building the use case from values already in hand, without going
  // through any providers.
  public static HomeTabUseCase newInstance(ESIMInfoV3UseCase eSIMInfoUseCase,
      BratevoRepository repository, UserStateManager userStateManager,
      LocalizationManager localizationManager, ContentEngineUseCase contentEngineUseCase,
      SharedPreferencesManager sharedPreferencesManager, RemoteConfigManager remoteConfigManager,
      UserDecidedCurrentLocationUseCase userDecidedCurrentLocation,
      HomeCardDataCalculator homeCardDataCalculator, GetUserNumbersUseCase getUserNumbersUseCase,
      Context context, CoroutineDispatcher dispatcher) {
    return new HomeTabUseCase(eSIMInfoUseCase, repository, userStateManager, localizationManager, contentEngineUseCase, sharedPreferencesManager, remoteConfigManager, userDecidedCurrentLocation, homeCardDataCalculator, getUserNumbersUseCase, context, dispatcher);
  }
}

/*
 * Creates ESIMCountryInfoV3UseCase objects for Dagger's Factory interface from seven providers:
 * repository, user state, localization, user-decided location, home card calculator, dispatcher
 * and context. create stores the providers in a new factory, get() resolves all seven in that
 * fixed order and passes them to newInstance, and newInstance calls the use case's constructor.
 * The factory keeps no instance of its own, so every get() call yields a new use case, and sharing
 * of dependencies between calls is decided by the providers alone.
 */
package com.bratevo.bratevo.domain.usecase.esim;

import android.content.Context;

import com.bratevo.bratevo.domain.repository.BratevoRepository;
import com.bratevo.bratevo.domain.usecase.home.HomeCardDataCalculator;
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase;
import com.bratevo.bratevo.presentation.common.LocalizationManager;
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
public final class ESIMCountryInfoV3UseCase_Factory implements Factory<ESIMCountryInfoV3UseCase> {
  private final Provider<BratevoRepository> repositoryProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<UserDecidedCurrentLocationUseCase> userDecidedCurrentLocationProvider;

  private final Provider<HomeCardDataCalculator> homeCardDataCalculatorProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // The dispatcher provider comes before the context provider, and that order is repeated in the
  // constructor, get(), create and newInstance. Because the two have different generic types, the
  // compiler rejects a swapped argument rather than letting a wrong value through.
  private final Provider<Context> contextProvider;

  private ESIMCountryInfoV3UseCase_Factory(Provider<BratevoRepository> repositoryProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<UserDecidedCurrentLocationUseCase> userDecidedCurrentLocationProvider,
      Provider<HomeCardDataCalculator> homeCardDataCalculatorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.userDecidedCurrentLocationProvider = userDecidedCurrentLocationProvider;
    this.homeCardDataCalculatorProvider = homeCardDataCalculatorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ESIMCountryInfoV3UseCase get() {
    // Providers are queried left to right in newInstance's parameter order. If any of them throws,
    // the remaining providers are not called and the exception reaches the caller of get() with no
    // use case created.
    return newInstance(repositoryProvider.get(), userStateManagerProvider.get(), localizationManagerProvider.get(), userDecidedCurrentLocationProvider.get(), homeCardDataCalculatorProvider.get(), dispatcherProvider.get(), contextProvider.get());
  }

  public static ESIMCountryInfoV3UseCase_Factory create(
      Provider<BratevoRepository> repositoryProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<UserDecidedCurrentLocationUseCase> userDecidedCurrentLocationProvider,
      Provider<HomeCardDataCalculator> homeCardDataCalculatorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    // Only copies the seven provider references. No dependency is resolved here, so problems in a
    // provider show up on the first get() call, not when the factory is built.
    return new ESIMCountryInfoV3UseCase_Factory(repositoryProvider, userStateManagerProvider, localizationManagerProvider, userDecidedCurrentLocationProvider, homeCardDataCalculatorProvider, dispatcherProvider, contextProvider);
  }

  public static ESIMCountryInfoV3UseCase newInstance(BratevoRepository repository,
      UserStateManager userStateManager, LocalizationManager localizationManager,
      UserDecidedCurrentLocationUseCase userDecidedCurrentLocation,
      HomeCardDataCalculator homeCardDataCalculator, CoroutineDispatcher dispatcher,
      Context context) {
    // Arguments go to the constructor in the same order as received, with the dispatcher before
    // the context.
    return new ESIMCountryInfoV3UseCase(repository, userStateManager, localizationManager, userDecidedCurrentLocation, homeCardDataCalculator, dispatcher, context);
  }
}

/*
 * Builds LandingViewModel instances for Dagger's dependency graph from nine providers held by each
 * factory. create stores the providers without resolving any of them. get then pulls one value
 * from each provider, in constructor order, and passes them to newInstance, which calls the
 * LandingViewModel constructor directly. newInstance can also be called with dependencies that are
 * already resolved, bypassing the providers. The only state is the provider references, which are
 * fixed once the factory is built.
 */
package com.bratevo.bratevo.presentation.landing;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.activate_bics_esim.PostAssignESimUseCase;
import com.bratevo.bratevo.domain.usecase.user.ImpactUserUseCase;
import com.bratevo.bratevo.presentation.activate_esim.EsimHandler;
import com.bratevo.bratevo.presentation.common.IpLocationManager;
import com.bratevo.bratevo.presentation.common.LocalizationManager;
import com.bratevo.bratevo.presentation.common.RemoteConfigManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Factory so the graph can ask for a LandingViewModel. Each get call yields a newly
 * constructed view model, while the providers themselves decide whether the injected dependencies
 * are new or shared.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  // There is one provider per constructor parameter, and all nine fields are final, so the
  // dependency sources cannot change after create returns.
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<PostAssignESimUseCase> postAssignESimUseCaseProvider;

  private final Provider<EsimHandler> esimHandlerProvider;

  private final Provider<ImpactUserUseCase> impactUserUseCaseProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<IpLocationManager> ipLocationManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  // Private, so create is the only way to build the factory. It only stores references and calls
  // get on no provider, so building the factory creates no dependency.
  private LandingViewModel_Factory(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<PostAssignESimUseCase> postAssignESimUseCaseProvider,
      Provider<EsimHandler> esimHandlerProvider,
      Provider<ImpactUserUseCase> impactUserUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<IpLocationManager> ipLocationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.postAssignESimUseCaseProvider = postAssignESimUseCaseProvider;
    this.esimHandlerProvider = esimHandlerProvider;
    this.impactUserUseCaseProvider = impactUserUseCaseProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.ipLocationManagerProvider = ipLocationManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  // Dependencies are resolved lazily: nothing is requested from the providers until the view model
  // is asked for, and every call repeats all nine lookups.
  @Override
  public LandingViewModel get() {
    // Providers are read left to right in the same order as the constructor parameters. A provider
    // that throws stops construction before newInstance runs.
    return newInstance(sharedPreferencesManagerProvider.get(), remoteConfigManagerProvider.get(), localizationManagerProvider.get(), postAssignESimUseCaseProvider.get(), esimHandlerProvider.get(), impactUserUseCaseProvider.get(), userStateManagerProvider.get(), ipLocationManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static LandingViewModel_Factory create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<PostAssignESimUseCase> postAssignESimUseCaseProvider,
      Provider<EsimHandler> esimHandlerProvider,
      Provider<ImpactUserUseCase> impactUserUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<IpLocationManager> ipLocationManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new LandingViewModel_Factory(sharedPreferencesManagerProvider, remoteConfigManagerProvider, localizationManagerProvider, postAssignESimUseCaseProvider, esimHandlerProvider, impactUserUseCaseProvider, userStateManagerProvider, ipLocationManagerProvider, appEventTrackerProvider);
  }

  // Calls the constructor directly with values that are already resolved. The nine parameter types
  // are all distinct, so passing them in the wrong order fails to compile rather than assigning
  // the wrong dependency.
  public static LandingViewModel newInstance(SharedPreferencesManager sharedPreferencesManager,
      RemoteConfigManager remoteConfigManager, LocalizationManager localizationManager,
      PostAssignESimUseCase postAssignESimUseCase, EsimHandler esimHandler,
      ImpactUserUseCase impactUserUseCase, UserStateManager userStateManager,
      IpLocationManager ipLocationManager, AppEventTracker appEventTracker) {
    return new LandingViewModel(sharedPreferencesManager, remoteConfigManager, localizationManager, postAssignESimUseCase, esimHandler, impactUserUseCase, userStateManager, ipLocationManager, appEventTracker);
  }
}

/*
 * Builds ProfileViewModel instances for Dagger from five injected dependencies. The factory keeps
 * one provider per dependency, and each get() resolves all five at call time and passes them to
 * newInstance, which invokes the constructor. Factories can only come from create(), because the
 * constructor is private. Callers that already hold the dependencies can use newInstance directly.
 */
package com.bratevo.bratevo.presentation.profile.main;

import android.content.Context;

import com.bratevo.bratevo.common.DomainProvider;
import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.presentation.common.LocalizationManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<DomainProvider> domainProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Keeps the providers unresolved, so each dependency is fetched only when get() runs.
   */
  private ProfileViewModel_Factory(Provider<DomainProvider> domainProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.domainProvider = domainProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Resolves the providers in constructor order on each call. Whether each object is fresh or
    // shared depends on its provider's binding.
    return newInstance(domainProvider.get(), localizationManagerProvider.get(), applicationContextProvider.get(), userStateManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<DomainProvider> domainProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ProfileViewModel_Factory(domainProvider, localizationManagerProvider, applicationContextProvider, userStateManagerProvider, appEventTrackerProvider);
  }

  public static ProfileViewModel newInstance(DomainProvider domainProvider,
      LocalizationManager localizationManager, Context applicationContext,
      UserStateManager userStateManager, AppEventTracker appEventTracker) {
    // Every parameter has a distinct type, so reordering the ProfileViewModel constructor breaks
    // compilation here instead of silently swapping arguments.
    return new ProfileViewModel(domainProvider, localizationManager, applicationContext, userStateManager, appEventTracker);
  }
}

/*
 * Builds CallsV3ViewModel instances for Dagger's dependency graph from twenty-five providers:
 * manager objects, use cases from the call, contacts, favorites, recents, home and location
 * packages, a Context and a CoroutineScope. create only records the providers. get resolves every
 * one of them in constructor parameter order and hands the values to newInstance, which invokes
 * the CallsV3ViewModel constructor. The providers are the only state and never change after
 * construction, so one factory can serve repeated get calls, each of which produces a new view
 * model.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3;

import android.content.Context;

import com.bratevo.bratevo.common.DeeplinkManager;
import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.call.CallRateV3UseCase;
import com.bratevo.bratevo.domain.usecase.call.FormatAndGetCallRateV3UseCase;
import com.bratevo.bratevo.domain.usecase.call.UpdateCallingScreenInfoUseCase;
import com.bratevo.bratevo.domain.usecase.contacts.GetContactsV3UseCase;
import com.bratevo.bratevo.domain.usecase.favorites.AddFavoriteContactUseCase;
import com.bratevo.bratevo.domain.usecase.favorites.DeleteFavoriteUseCase;
import com.bratevo.bratevo.domain.usecase.favorites.GetFavoriteUseCase;
import com.bratevo.bratevo.domain.usecase.favorites.UpdateFavoriteUseCase;
import com.bratevo.bratevo.domain.usecase.favorites_v3.GetFavoritesV3UseCase;
import com.bratevo.bratevo.domain.usecase.home.GetUserNumbersUseCase;
import com.bratevo.bratevo.domain.usecase.location.FusedLocationUseCase;
import com.bratevo.bratevo.domain.usecase.recent.DeleteRecentUseCase;
import com.bratevo.bratevo.domain.usecase.recent.UpdateRecentUseCase;
import com.bratevo.bratevo.domain.usecase.recents_v3.GetRecentV3UseCase;
import com.bratevo.bratevo.presentation.common.LocalizationManager;
import com.bratevo.bratevo.presentation.common.PermissionManager;
import com.bratevo.bratevo.presentation.common.RemoteConfigManager;
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.TokenManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factory binding for CallsV3ViewModel. Each provider's own binding in the graph decides whether
 * the twenty-five dependencies are shared across view models or created for each request; this
 * class does not decide it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallsV3ViewModel_Factory implements Factory<CallsV3ViewModel> {
  // Holds BratevoLinphoneManager under a shorter field name. It comes first in the parameter list,
  // and the constructor, get, create and newInstance all keep it in that position.
  private final Provider<BratevoLinphoneManager> linphoneManagerProvider;

  // UserStateManager, SharedPreferencesManager, RemoteConfigManager, LocalizationManager and
  // AppEventTracker are also requested by the landing view model's factory. Whether both view
  // models then hold the same instances depends on how those types are scoped in the graph.
  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  // The field and parameter are named userNumbers, while the type is GetUserNumbersUseCase. Match
  // by type when tracing this dependency through create, the constructor, get and newInstance.
  private final Provider<GetUserNumbersUseCase> userNumbersUseCaseProvider;

  // The three use cases from the call package sit together, between the user-numbers use case and
  // the contact use cases. Each is resolved separately on every get.
  private final Provider<FormatAndGetCallRateV3UseCase> formatAndGetCallRateV3UseCaseProvider;

  private final Provider<CallRateV3UseCase> callRateV3UseCaseProvider;

  private final Provider<UpdateCallingScreenInfoUseCase> updateCallingScreenInfoUseCaseProvider;

  // Nine use cases from the contacts, favorites_v3, recents_v3, favorites and recent packages
  // follow. Because they are nine distinct types, a misordered argument among them fails to
  // compile.
  private final Provider<GetContactsV3UseCase> getContactsV3UseCaseProvider;

  private final Provider<GetFavoritesV3UseCase> getFavoritesV3UseCaseProvider;

  private final Provider<GetRecentV3UseCase> getRecentV3UseCaseProvider;

  private final Provider<AddFavoriteContactUseCase> addFavoriteContactUseCaseProvider;

  private final Provider<GetFavoriteUseCase> getFavoriteUseCaseProvider;

  private final Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider;

  private final Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider;

  private final Provider<DeleteRecentUseCase> deleteRecentUseCaseProvider;

  private final Provider<UpdateRecentUseCase> updateRecentUseCaseProvider;

  // The location use case, like every other dependency, is requested only when get runs, never
  // when the factory is created.
  private final Provider<FusedLocationUseCase> fusedLocationUseCaseProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  // Typed only as Context. The view model receives whatever context the graph binds for this
  // provider, since nothing in this factory narrows it.
  private final Provider<Context> applicationContextProvider;

  // Typed only as CoroutineScope. The factory passes through whatever scope the graph binds and
  // never cancels or otherwise manages it.
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  // Private, which leaves create as the only entry point. It only copies references and calls get
  // on none of the providers, so building the factory creates no dependencies.
  private CallsV3ViewModel_Factory(Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<GetUserNumbersUseCase> userNumbersUseCaseProvider,
      Provider<FormatAndGetCallRateV3UseCase> formatAndGetCallRateV3UseCaseProvider,
      Provider<CallRateV3UseCase> callRateV3UseCaseProvider,
      Provider<UpdateCallingScreenInfoUseCase> updateCallingScreenInfoUseCaseProvider,
      Provider<GetContactsV3UseCase> getContactsV3UseCaseProvider,
      Provider<GetFavoritesV3UseCase> getFavoritesV3UseCaseProvider,
      Provider<GetRecentV3UseCase> getRecentV3UseCaseProvider,
      Provider<AddFavoriteContactUseCase> addFavoriteContactUseCaseProvider,
      Provider<GetFavoriteUseCase> getFavoriteUseCaseProvider,
      Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<DeleteRecentUseCase> deleteRecentUseCaseProvider,
      Provider<UpdateRecentUseCase> updateRecentUseCaseProvider,
      Provider<FusedLocationUseCase> fusedLocationUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<Context> applicationContextProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    // The assignments follow the parameter order one to one. Adding a dependency needs a field, a
    // parameter here and in create and newInstance, and an argument in get, all at the same
    // relative position, ending with the tracker provider when appended last.
    this.linphoneManagerProvider = linphoneManagerProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.userNumbersUseCaseProvider = userNumbersUseCaseProvider;
    this.formatAndGetCallRateV3UseCaseProvider = formatAndGetCallRateV3UseCaseProvider;
    this.callRateV3UseCaseProvider = callRateV3UseCaseProvider;
    this.updateCallingScreenInfoUseCaseProvider = updateCallingScreenInfoUseCaseProvider;
    this.getContactsV3UseCaseProvider = getContactsV3UseCaseProvider;
    this.getFavoritesV3UseCaseProvider = getFavoritesV3UseCaseProvider;
    this.getRecentV3UseCaseProvider = getRecentV3UseCaseProvider;
    this.addFavoriteContactUseCaseProvider = addFavoriteContactUseCaseProvider;
    this.getFavoriteUseCaseProvider = getFavoriteUseCaseProvider;
    this.deleteFavoriteUseCaseProvider = deleteFavoriteUseCaseProvider;
    this.updateFavoriteUseCaseProvider = updateFavoriteUseCaseProvider;
    this.deleteRecentUseCaseProvider = deleteRecentUseCaseProvider;
    this.updateRecentUseCaseProvider = updateRecentUseCaseProvider;
    this.fusedLocationUseCaseProvider = fusedLocationUseCaseProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.appScopeProvider = appScopeProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  // Each call constructs a new CallsV3ViewModel and performs all twenty-five provider lookups
  // again; nothing is cached in the factory.
  @Override
  public CallsV3ViewModel get() {
    // Arguments are evaluated left to right in constructor order. If any provider throws, the
    // lookups after it are skipped and no view model is created, so a failing dependency shows up
    // here rather than when the factory is built.
    return newInstance(linphoneManagerProvider.get(), userStateManagerProvider.get(), permissionManagerProvider.get(), sharedPreferencesManagerProvider.get(), deeplinkManagerProvider.get(), remoteConfigManagerProvider.get(), tokenManagerProvider.get(), userNumbersUseCaseProvider.get(), formatAndGetCallRateV3UseCaseProvider.get(), callRateV3UseCaseProvider.get(), updateCallingScreenInfoUseCaseProvider.get(), getContactsV3UseCaseProvider.get(), getFavoritesV3UseCaseProvider.get(), getRecentV3UseCaseProvider.get(), addFavoriteContactUseCaseProvider.get(), getFavoriteUseCaseProvider.get(), deleteFavoriteUseCaseProvider.get(), updateFavoriteUseCaseProvider.get(), deleteRecentUseCaseProvider.get(), updateRecentUseCaseProvider.get(), fusedLocationUseCaseProvider.get(), localizationManagerProvider.get(), applicationContextProvider.get(), appScopeProvider.get(), appEventTrackerProvider.get());
  }

  // Static entry point for the graph. It passes the providers through unchanged and does not check
  // them, so a null provider fails only later, with a NullPointerException when get dereferences
  // it.
  public static CallsV3ViewModel_Factory create(
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<GetUserNumbersUseCase> userNumbersUseCaseProvider,
      Provider<FormatAndGetCallRateV3UseCase> formatAndGetCallRateV3UseCaseProvider,
      Provider<CallRateV3UseCase> callRateV3UseCaseProvider,
      Provider<UpdateCallingScreenInfoUseCase> updateCallingScreenInfoUseCaseProvider,
      Provider<GetContactsV3UseCase> getContactsV3UseCaseProvider,
      Provider<GetFavoritesV3UseCase> getFavoritesV3UseCaseProvider,
      Provider<GetRecentV3UseCase> getRecentV3UseCaseProvider,
      Provider<AddFavoriteContactUseCase> addFavoriteContactUseCaseProvider,
      Provider<GetFavoriteUseCase> getFavoriteUseCaseProvider,
      Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<DeleteRecentUseCase> deleteRecentUseCaseProvider,
      Provider<UpdateRecentUseCase> updateRecentUseCaseProvider,
      Provider<FusedLocationUseCase> fusedLocationUseCaseProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<Context> applicationContextProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new CallsV3ViewModel_Factory(linphoneManagerProvider, userStateManagerProvider, permissionManagerProvider, sharedPreferencesManagerProvider, deeplinkManagerProvider, remoteConfigManagerProvider, tokenManagerProvider, userNumbersUseCaseProvider, formatAndGetCallRateV3UseCaseProvider, callRateV3UseCaseProvider, updateCallingScreenInfoUseCaseProvider, getContactsV3UseCaseProvider, getFavoritesV3UseCaseProvider, getRecentV3UseCaseProvider, addFavoriteContactUseCaseProvider, getFavoriteUseCaseProvider, deleteFavoriteUseCaseProvider, updateFavoriteUseCaseProvider, deleteRecentUseCaseProvider, updateRecentUseCaseProvider, fusedLocationUseCaseProvider, localizationManagerProvider, applicationContextProvider, appScopeProvider, appEventTrackerProvider);
  }

  // Takes dependencies that are already resolved and calls the constructor directly, with no
  // provider involved. The parameter order mirrors the CallsV3ViewModel constructor exactly.
  public static CallsV3ViewModel newInstance(BratevoLinphoneManager linphoneManager,
      UserStateManager userStateManager, PermissionManager permissionManager,
      SharedPreferencesManager sharedPreferencesManager, DeeplinkManager deeplinkManager,
      RemoteConfigManager remoteConfigManager, TokenManager tokenManager,
      GetUserNumbersUseCase userNumbersUseCase,
      FormatAndGetCallRateV3UseCase formatAndGetCallRateV3UseCase,
      CallRateV3UseCase callRateV3UseCase,
      UpdateCallingScreenInfoUseCase updateCallingScreenInfoUseCase,
      GetContactsV3UseCase getContactsV3UseCase, GetFavoritesV3UseCase getFavoritesV3UseCase,
      GetRecentV3UseCase getRecentV3UseCase, AddFavoriteContactUseCase addFavoriteContactUseCase,
      GetFavoriteUseCase getFavoriteUseCase, DeleteFavoriteUseCase deleteFavoriteUseCase,
      UpdateFavoriteUseCase updateFavoriteUseCase, DeleteRecentUseCase deleteRecentUseCase,
      UpdateRecentUseCase updateRecentUseCase, FusedLocationUseCase fusedLocationUseCase,
      LocalizationManager localizationManager, Context applicationContext, CoroutineScope appScope,
      AppEventTracker appEventTracker) {
    // The view model receives exactly the objects passed in; this method adds no wrapping,
    // validation or default values.
    return new CallsV3ViewModel(linphoneManager, userStateManager, permissionManager, sharedPreferencesManager, deeplinkManager, remoteConfigManager, tokenManager, userNumbersUseCase, formatAndGetCallRateV3UseCase, callRateV3UseCase, updateCallingScreenInfoUseCase, getContactsV3UseCase, getFavoritesV3UseCase, getRecentV3UseCase, addFavoriteContactUseCase, getFavoriteUseCase, deleteFavoriteUseCase, updateFavoriteUseCase, deleteRecentUseCase, updateRecentUseCase, fusedLocationUseCase, localizationManager, applicationContext, appScope, appEventTracker);
  }
}

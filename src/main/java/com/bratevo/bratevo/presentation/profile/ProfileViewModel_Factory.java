/*
 * Builds ProfileViewModel objects from fourteen Dagger providers, the largest set in these
 * factories. The dependencies are user read and write, a price lookup, account deletion, sign-out,
 * session killing, active-session listing, tokens, a BratevoLinphoneManager, device data, database
 * clearing, preferences, event tracking and saved-state handling. The constructor and create only
 * store the providers. get resolves all fourteen in one fixed order and forwards them to
 * newInstance, which invokes the view model constructor. To add a dependency safely, put it at the
 * same position in the constructor, create, get and newInstance.
 */
package com.bratevo.bratevo.presentation.profile;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.active_sessions.GetActiveSessionsUseCase;
import com.bratevo.bratevo.domain.usecase.clear_db_usecase.ClearDatabaseUseCase;
import com.bratevo.bratevo.domain.usecase.delete_user.PutDeleteUserUseCase;
import com.bratevo.bratevo.domain.usecase.selling_price.GetSellingRSPriceUseCase;
import com.bratevo.bratevo.domain.usecase.sign_out.PostKillSessionsUseCase;
import com.bratevo.bratevo.domain.usecase.sign_out.PostSignOutUseCase;
import com.bratevo.bratevo.domain.usecase.user.GetUserUseCase;
import com.bratevo.bratevo.domain.usecase.user.PostUserUseCase;
import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;
import com.bratevo.bratevo.presentation.common.SavedStateHandlerManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<PostUserUseCase> postUserUseCaseProvider;

  private final Provider<GetSellingRSPriceUseCase> getSellingPriceRSUseCaseProvider;

  private final Provider<PutDeleteUserUseCase> putDeleteUserUseCaseProvider;

  private final Provider<PostSignOutUseCase> postSignOutUseCaseProvider;

  private final Provider<PostKillSessionsUseCase> postKillSessionsUseCaseProvider;

  /**
   * The name drops the Get prefix, but Dagger matches on the type GetActiveSessionsUseCase. The
   * name only matters for positional consistency with the other methods.
   */
  private final Provider<GetActiveSessionsUseCase> activeSessionsUseCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * Typed as BratevoLinphoneManager even though the field name leaves out the prefix. Dagger
   * resolves it by that type.
   */
  private final Provider<BratevoLinphoneManager> linphoneManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Last in the order. get and newInstance pass it as the fourteenth argument, so any new
   * dependency appended after it must go last in all four signatures.
   */
  private final Provider<SavedStateHandlerManager> savedStateHandlerManagerProvider;

  /**
   * Assigns each provider to its field without calling it, so no use case or manager is built when
   * the factory is constructed. This order is what get and newInstance rely on.
   */
  public ProfileViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<PostUserUseCase> postUserUseCaseProvider,
      Provider<GetSellingRSPriceUseCase> getSellingPriceRSUseCaseProvider,
      Provider<PutDeleteUserUseCase> putDeleteUserUseCaseProvider,
      Provider<PostSignOutUseCase> postSignOutUseCaseProvider,
      Provider<PostKillSessionsUseCase> postKillSessionsUseCaseProvider,
      Provider<GetActiveSessionsUseCase> activeSessionsUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SavedStateHandlerManager> savedStateHandlerManagerProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.postUserUseCaseProvider = postUserUseCaseProvider;
    this.getSellingPriceRSUseCaseProvider = getSellingPriceRSUseCaseProvider;
    this.putDeleteUserUseCaseProvider = putDeleteUserUseCaseProvider;
    this.postSignOutUseCaseProvider = postSignOutUseCaseProvider;
    this.postKillSessionsUseCaseProvider = postKillSessionsUseCaseProvider;
    this.activeSessionsUseCaseProvider = activeSessionsUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.linphoneManagerProvider = linphoneManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.clearDatabaseUseCaseProvider = clearDatabaseUseCaseProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.savedStateHandlerManagerProvider = savedStateHandlerManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Calls every provider exactly once per view model, from getUserUseCaseProvider first to
    // savedStateHandlerManagerProvider last. Fourteen providers give fourteen get calls and one
    // new view model. If one throws, the view model is not built, and values already produced by
    // earlier providers are discarded.
    return newInstance(getUserUseCaseProvider.get(), postUserUseCaseProvider.get(), getSellingPriceRSUseCaseProvider.get(), putDeleteUserUseCaseProvider.get(), postSignOutUseCaseProvider.get(), postKillSessionsUseCaseProvider.get(), activeSessionsUseCaseProvider.get(), tokenManagerProvider.get(), linphoneManagerProvider.get(), deviceManagerProvider.get(), clearDatabaseUseCaseProvider.get(), sharedPreferencesManagerProvider.get(), appEventTrackerProvider.get(), savedStateHandlerManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same fourteen providers in the same order. Each
   * call returns a fresh factory.
   */
  public static ProfileViewModel_Factory create(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<PostUserUseCase> postUserUseCaseProvider,
      Provider<GetSellingRSPriceUseCase> getSellingPriceRSUseCaseProvider,
      Provider<PutDeleteUserUseCase> putDeleteUserUseCaseProvider,
      Provider<PostSignOutUseCase> postSignOutUseCaseProvider,
      Provider<PostKillSessionsUseCase> postKillSessionsUseCaseProvider,
      Provider<GetActiveSessionsUseCase> activeSessionsUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SavedStateHandlerManager> savedStateHandlerManagerProvider) {
    return new ProfileViewModel_Factory(getUserUseCaseProvider, postUserUseCaseProvider, getSellingPriceRSUseCaseProvider, putDeleteUserUseCaseProvider, postSignOutUseCaseProvider, postKillSessionsUseCaseProvider, activeSessionsUseCaseProvider, tokenManagerProvider, linphoneManagerProvider, deviceManagerProvider, clearDatabaseUseCaseProvider, sharedPreferencesManagerProvider, appEventTrackerProvider, savedStateHandlerManagerProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, for example in a test that supplies
   * fakes for PostSignOutUseCase and ClearDatabaseUseCase. The argument order must match
   * ProfileViewModel's constructor exactly.
   */
  public static ProfileViewModel newInstance(GetUserUseCase getUserUseCase,
      PostUserUseCase postUserUseCase, GetSellingRSPriceUseCase getSellingPriceRSUseCase,
      PutDeleteUserUseCase putDeleteUserUseCase, PostSignOutUseCase postSignOutUseCase,
      PostKillSessionsUseCase postKillSessionsUseCase,
      GetActiveSessionsUseCase activeSessionsUseCase, TokenManager tokenManager,
      BratevoLinphoneManager linphoneManager, DeviceManager deviceManager,
      ClearDatabaseUseCase clearDatabaseUseCase, SharedPreferencesManager sharedPreferencesManager,
      AppEventTracker appEventTracker, SavedStateHandlerManager savedStateHandlerManager) {
    return new ProfileViewModel(getUserUseCase, postUserUseCase, getSellingPriceRSUseCase, putDeleteUserUseCase, postSignOutUseCase, postKillSessionsUseCase, activeSessionsUseCase, tokenManager, linphoneManager, deviceManager, clearDatabaseUseCase, sharedPreferencesManager, appEventTracker, savedStateHandlerManager);
  }
}

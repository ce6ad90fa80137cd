/*
 * Builds a LoginFlowDecisionViewModel from six dependencies that are held as Dagger providers.
 * create stores the providers, and each call to get asks every provider for an instance. get then
 * passes the six values, in constructor order, to newInstance, which calls the view model's
 * constructor. The factory keeps no state besides the providers, so whether get receives shared or
 * fresh dependencies depends on how each provider is bound in the graph.
 */
package com.bratevo.bratevo.presentation.login.decision;

import com.bratevo.bratevo.domain.usecase.user.UpdateAppVersionUseCase;
import com.bratevo.bratevo.domain.usecase.user.UserInfoUseCase;
import com.bratevo.bratevo.domain.usecase.user.UserSipCredentialsUseCase;
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginFlowDecisionViewModel_Factory implements Factory<LoginFlowDecisionViewModel> {
  private final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  private final Provider<UserSipCredentialsUseCase> userSipCredentialsUseCaseProvider;

  private final Provider<BratevoLinphoneManager> linphoneManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<UpdateAppVersionUseCase> updateAppVersionUseCaseProvider;

  /**
   * Private, so instances come only through create. No argument is checked for null here, so a
   * null provider shows up only when get dereferences it.
   */
  private LoginFlowDecisionViewModel_Factory(
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<UserSipCredentialsUseCase> userSipCredentialsUseCaseProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UpdateAppVersionUseCase> updateAppVersionUseCaseProvider) {
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.userSipCredentialsUseCaseProvider = userSipCredentialsUseCaseProvider;
    this.linphoneManagerProvider = linphoneManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.updateAppVersionUseCaseProvider = updateAppVersionUseCaseProvider;
  }

  @Override
  public LoginFlowDecisionViewModel get() {
    // Each call resolves all six providers again and calls the constructor, so two calls give two
    // distinct view models. The six parameter types all differ, so putting the arguments in the
    // wrong order would not compile.
    return newInstance(userInfoUseCaseProvider.get(), userSipCredentialsUseCaseProvider.get(), linphoneManagerProvider.get(), tokenManagerProvider.get(), sharedPreferencesManagerProvider.get(), updateAppVersionUseCaseProvider.get());
  }

  /**
   * The dependency graph wires the factory through this method. It only wraps the providers and
   * resolves none of them, so no dependency is created until get runs.
   */
  public static LoginFlowDecisionViewModel_Factory create(
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<UserSipCredentialsUseCase> userSipCredentialsUseCaseProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UpdateAppVersionUseCase> updateAppVersionUseCaseProvider) {
    return new LoginFlowDecisionViewModel_Factory(userInfoUseCaseProvider, userSipCredentialsUseCaseProvider, linphoneManagerProvider, tokenManagerProvider, sharedPreferencesManagerProvider, updateAppVersionUseCaseProvider);
  }

  /**
   * Builds the view model directly when the caller already holds the six instances. get also goes
   * through this method, so both paths build the view model the same way.
   */
  public static LoginFlowDecisionViewModel newInstance(UserInfoUseCase userInfoUseCase,
      UserSipCredentialsUseCase userSipCredentialsUseCase,
      BratevoLinphoneManager linphoneManager, TokenManager tokenManager,
      SharedPreferencesManager sharedPreferencesManager,
      UpdateAppVersionUseCase updateAppVersionUseCase) {
    return new LoginFlowDecisionViewModel(userInfoUseCase, userSipCredentialsUseCase, linphoneManager, tokenManager, sharedPreferencesManager, updateAppVersionUseCase);
  }
}

/*
 * Builds BratevoLinphoneManager objects for Dagger. create stores ten Provider objects without
 * calling any of them, so building the factory constructs no dependencies. Each later get call
 * pulls one value from every provider and passes them to newInstance, which calls the constructor.
 * The argument order in get and newInstance must match the constructor's parameter order. All ten
 * types differ, so swapping two arguments stops the code compiling rather than miswiring it.
 */
package com.bratevo.bratevo.presentation.common;

import android.content.Context;

import com.bratevo.bratevo.common.MessagesNotificationManager;
import com.bratevo.bratevo.domain.usecase.messages.GetContactDetailsByEmailUseCase;
import com.bratevo.bratevo.domain.usecase.messages.GetContactDetailsByNumberUseCase;
import com.bratevo.bratevo.domain.usecase.recent.AddRecentUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies BratevoLinphoneManager with ten dependencies: a Context, the token, preferences and
 * user state managers, AddRecentUseCase, two contact lookups (by number and by email), the
 * messages notification manager, the proximity manager and a CoroutineScope.
 */
public final class BratevoLinphoneManager_Factory implements Factory<BratevoLinphoneManager> {
  /**
   * Each provider field is kept for the factory's lifetime and read only in get. Nothing here
   * checks for null, so a null provider passed to create shows up as a NullPointerException on the
   * first get, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<AddRecentUseCase> addRecentUseCaseProvider;

  private final Provider<GetContactDetailsByNumberUseCase> getContactDetailsByNumberUseCaseProvider;

  private final Provider<GetContactDetailsByEmailUseCase> getContactDetailsByEmailUseCaseProvider;

  private final Provider<MessagesNotificationManager> messagesNotificationManagerProvider;

  private final Provider<ProximityManager> proximityManagerProvider;

  /**
   * Holds the CoroutineScope passed as the manager's last constructor argument. Which scope that
   * is depends on the binding that feeds this provider.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  /**
   * Private, so create is the only way to get a factory; it only stores references.
   */
  private BratevoLinphoneManager_Factory(Provider<Context> contextProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AddRecentUseCase> addRecentUseCaseProvider,
      Provider<GetContactDetailsByNumberUseCase> getContactDetailsByNumberUseCaseProvider,
      Provider<GetContactDetailsByEmailUseCase> getContactDetailsByEmailUseCaseProvider,
      Provider<MessagesNotificationManager> messagesNotificationManagerProvider,
      Provider<ProximityManager> proximityManagerProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.contextProvider = contextProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.addRecentUseCaseProvider = addRecentUseCaseProvider;
    this.getContactDetailsByNumberUseCaseProvider = getContactDetailsByNumberUseCaseProvider;
    this.getContactDetailsByEmailUseCaseProvider = getContactDetailsByEmailUseCaseProvider;
    this.messagesNotificationManagerProvider = messagesNotificationManagerProvider;
    this.proximityManagerProvider = proximityManagerProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public BratevoLinphoneManager get() {
    return newInstance(contextProvider.get(), tokenManagerProvider.get(), sharedPreferencesManagerProvider.get(), userStateManagerProvider.get(), addRecentUseCaseProvider.get(), getContactDetailsByNumberUseCaseProvider.get(), getContactDetailsByEmailUseCaseProvider.get(), messagesNotificationManagerProvider.get(), proximityManagerProvider.get(), appScopeProvider.get());
  }

  /**
   * Returns a new factory on every call. There is no shared instance, because each factory holds
   * its own set of providers.
   */
  public static BratevoLinphoneManager_Factory create(Provider<Context> contextProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AddRecentUseCase> addRecentUseCaseProvider,
      Provider<GetContactDetailsByNumberUseCase> getContactDetailsByNumberUseCaseProvider,
      Provider<GetContactDetailsByEmailUseCase> getContactDetailsByEmailUseCaseProvider,
      Provider<MessagesNotificationManager> messagesNotificationManagerProvider,
      Provider<ProximityManager> proximityManagerProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new BratevoLinphoneManager_Factory(contextProvider, tokenManagerProvider, sharedPreferencesManagerProvider, userStateManagerProvider, addRecentUseCaseProvider, getContactDetailsByNumberUseCaseProvider, getContactDetailsByEmailUseCaseProvider, messagesNotificationManagerProvider, proximityManagerProvider, appScopeProvider);
  }

  /**
   * Builds a manager from values that are already resolved, skipping the providers. get routes
   * through here, so the constructor call exists in one place.
   */
  public static BratevoLinphoneManager newInstance(Context context, TokenManager tokenManager,
      SharedPreferencesManager sharedPreferencesManager, UserStateManager userStateManager,
      AddRecentUseCase addRecentUseCase,
      GetContactDetailsByNumberUseCase getContactDetailsByNumberUseCase,
      GetContactDetailsByEmailUseCase getContactDetailsByEmailUseCase,
      MessagesNotificationManager messagesNotificationManager, ProximityManager proximityManager,
      CoroutineScope appScope) {
    return new BratevoLinphoneManager(context, tokenManager, sharedPreferencesManager, userStateManager, addRecentUseCase, getContactDetailsByNumberUseCase, getContactDetailsByEmailUseCase, messagesNotificationManager, proximityManager, appScope);
  }
}

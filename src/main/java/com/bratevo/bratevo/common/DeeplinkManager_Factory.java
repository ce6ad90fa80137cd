/*
 * Supplies DeeplinkManager objects to Dagger by holding one provider per constructor dependency
 * and resolving all five only when get() runs. create() wraps the providers in a factory, get()
 * asks each provider for a value, and newInstance() does the construction, so callers that already
 * hold the dependencies can skip the providers entirely.
 */
package com.bratevo.bratevo.common;

import com.bratevo.bratevo.domain.usecase.deeplink.CheckoutDeeplinkUseCase;
import com.bratevo.bratevo.domain.usecase.home.GetUserNumbersUseCase;
import com.bratevo.bratevo.domain.usecase.messages.ConversationTypePushNotificationUseCase;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DeeplinkManager_Factory implements Factory<DeeplinkManager> {
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<CheckoutDeeplinkUseCase> checkoutProcessUseCaseProvider;

  private final Provider<GetUserNumbersUseCase> userNumbersUseCaseProvider;

  private final Provider<ConversationTypePushNotificationUseCase> conversationTypePushNotificationUseCaseProvider;

  /**
   * Private so that instances come only through create(). The providers are stored but not called,
   * so no dependency is resolved until get().
   */
  private DeeplinkManager_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<CheckoutDeeplinkUseCase> checkoutProcessUseCaseProvider,
      Provider<GetUserNumbersUseCase> userNumbersUseCaseProvider,
      Provider<ConversationTypePushNotificationUseCase> conversationTypePushNotificationUseCaseProvider) {
    this.appScopeProvider = appScopeProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.checkoutProcessUseCaseProvider = checkoutProcessUseCaseProvider;
    this.userNumbersUseCaseProvider = userNumbersUseCaseProvider;
    this.conversationTypePushNotificationUseCaseProvider = conversationTypePushNotificationUseCaseProvider;
  }

  @Override
  public DeeplinkManager get() {
    // Every provider is queried on each call, in field order, so two get() calls build two
    // DeeplinkManager objects, each with whatever its providers return at that moment.
    return newInstance(appScopeProvider.get(), sharedPreferencesManagerProvider.get(), checkoutProcessUseCaseProvider.get(), userNumbersUseCaseProvider.get(), conversationTypePushNotificationUseCaseProvider.get());
  }

  public static DeeplinkManager_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<CheckoutDeeplinkUseCase> checkoutProcessUseCaseProvider,
      Provider<GetUserNumbersUseCase> userNumbersUseCaseProvider,
      Provider<ConversationTypePushNotificationUseCase> conversationTypePushNotificationUseCaseProvider) {
    return new DeeplinkManager_Factory(appScopeProvider, sharedPreferencesManagerProvider, checkoutProcessUseCaseProvider, userNumbersUseCaseProvider, conversationTypePushNotificationUseCaseProvider);
  }

  /**
   * Argument order must match the DeeplinkManager constructor. The parameter named
   * checkoutProcessUseCase carries a CheckoutDeeplinkUseCase, and the five differing types keep a
   * swapped argument from compiling.
   */
  public static DeeplinkManager newInstance(CoroutineScope appScope,
      SharedPreferencesManager sharedPreferencesManager,
      CheckoutDeeplinkUseCase checkoutProcessUseCase, GetUserNumbersUseCase userNumbersUseCase,
      ConversationTypePushNotificationUseCase conversationTypePushNotificationUseCase) {
    return new DeeplinkManager(appScope, sharedPreferencesManager, checkoutProcessUseCase, userNumbersUseCase, conversationTypePushNotificationUseCase);
  }
}

/*
 * Assembles a BratevoLinphoneManager from ten dependencies: the Context, the token, preferences
 * and user-state managers, the add-recent use case, two contact-lookup use cases, the messages
 * notification manager, the proximity manager and a CoroutineScope. Each dependency is held as a
 * Provider and is resolved only when get() runs, so building the factory creates none of them.
 * get() passes the resolved values in a fixed order to ManagerModule, which does the construction.
 * The static create and provide methods offer the same two steps to callers that already hold
 * providers or instances.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.common.MessagesNotificationManager;
import com.bratevo.bratevo.domain.usecase.messages.GetContactDetailsByEmailUseCase;
import com.bratevo.bratevo.domain.usecase.messages.GetContactDetailsByNumberUseCase;
import com.bratevo.bratevo.domain.usecase.recent.AddRecentUseCase;
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;
import com.bratevo.bratevo.presentation.common.ProximityManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.TokenManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ManagerModule_ProvideBratevoLinphoneManagerFactory implements Factory<BratevoLinphoneManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<AddRecentUseCase> addRecentUseCaseProvider;

  /**
   * Contact lookup by number and by email are separate use cases with separate providers, and both
   * are handed to the manager.
   */
  private final Provider<GetContactDetailsByNumberUseCase> getContactDetailsByNumberUseCaseProvider;

  private final Provider<GetContactDetailsByEmailUseCase> getContactDetailsByEmailUseCaseProvider;

  /**
   * The notification manager lives in the common package, while most of the other managers come
   * from presentation.common.
   */
  private final Provider<MessagesNotificationManager> messagesNotificationManagerProvider;

  /**
   * ProximityManager is injected here as a finished object, so the Linphone manager receives
   * whatever instance that binding yields.
   */
  private final Provider<ProximityManager> proximityManagerProvider;

  /**
   * The CoroutineScope comes from the graph's binding for that type, so its lifetime is set by
   * that binding and not by this factory or the manager.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  /**
   * Only stores the providers; nothing is resolved here, so the factory can be built before its
   * dependencies are ready to use.
   */
  public ManagerModule_ProvideBratevoLinphoneManagerFactory(Provider<Context> contextProvider, Provider<TokenManager> tokenManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<UserStateManager> userStateManagerProvider, Provider<AddRecentUseCase> addRecentUseCaseProvider, Provider<GetContactDetailsByNumberUseCase> getContactDetailsByNumberUseCaseProvider, Provider<GetContactDetailsByEmailUseCase> getContactDetailsByEmailUseCaseProvider, Provider<MessagesNotificationManager> messagesNotificationManagerProvider, Provider<ProximityManager> proximityManagerProvider, Provider<CoroutineScope> appScopeProvider) {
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
    // Java evaluates these get() calls from left to right, so the Context is resolved first and
    // appScope last. If any provider throws, the later ones are never resolved and no manager is
    // built. The module method runs on every call, because this factory stores no result.
    return provideBratevoLinphoneManager(contextProvider.get(), tokenManagerProvider.get(), sharedPreferencesManagerProvider.get(), userStateManagerProvider.get(), addRecentUseCaseProvider.get(), getContactDetailsByNumberUseCaseProvider.get(), getContactDetailsByEmailUseCaseProvider.get(), messagesNotificationManagerProvider.get(), proximityManagerProvider.get(), appScopeProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same ten providers in the same order.
   */
  public static ManagerModule_ProvideBratevoLinphoneManagerFactory create(Provider<Context> contextProvider, Provider<TokenManager> tokenManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<UserStateManager> userStateManagerProvider, Provider<AddRecentUseCase> addRecentUseCaseProvider, Provider<GetContactDetailsByNumberUseCase> getContactDetailsByNumberUseCaseProvider, Provider<GetContactDetailsByEmailUseCase> getContactDetailsByEmailUseCaseProvider, Provider<MessagesNotificationManager> messagesNotificationManagerProvider, Provider<ProximityManager> proximityManagerProvider, Provider<CoroutineScope> appScopeProvider) {
    return new ManagerModule_ProvideBratevoLinphoneManagerFactory(contextProvider, tokenManagerProvider, sharedPreferencesManagerProvider, userStateManagerProvider, addRecentUseCaseProvider, getContactDetailsByNumberUseCaseProvider, getContactDetailsByEmailUseCaseProvider, messagesNotificationManagerProvider, proximityManagerProvider, appScopeProvider);
  }

  public static BratevoLinphoneManager provideBratevoLinphoneManager(Context context, TokenManager tokenManager, SharedPreferencesManager sharedPreferencesManager, UserStateManager userStateManager, AddRecentUseCase addRecentUseCase, GetContactDetailsByNumberUseCase getContactDetailsByNumberUseCase, GetContactDetailsByEmailUseCase getContactDetailsByEmailUseCase, MessagesNotificationManager messagesNotificationManager, ProximityManager proximityManager, CoroutineScope appScope) {
    // ManagerModule.INSTANCE is the module object whose method builds the manager.
    // checkNotNullFromProvides turns a null return into a NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideBratevoLinphoneManager(context, tokenManager, sharedPreferencesManager, userStateManager, addRecentUseCase, getContactDetailsByNumberUseCase, getContactDetailsByEmailUseCase, messagesNotificationManager, proximityManager, appScope));
  }
}

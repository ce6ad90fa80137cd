/*
 * Builds MessagesNotificationManager objects. The friend-lookup use case is handed over lazily,
 * while the CoroutineScope and Context are resolved at once. get() wraps the use-case provider in
 * DoubleCheck.lazy, so the use case is not obtained until the manager first calls get() on that
 * Lazy. Later calls on the same Lazy return that first value.
 */
package com.bratevo.bratevo.common;

import android.content.Context;

import com.bratevo.bratevo.domain.usecase.messages.GetFriendBySipAddressUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MessagesNotificationManager_Factory implements Factory<MessagesNotificationManager> {
  private final Provider<GetFriendBySipAddressUseCase> getFriendBySipAddressUseCaseProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<Context> applicationContextProvider;

  private MessagesNotificationManager_Factory(
      Provider<GetFriendBySipAddressUseCase> getFriendBySipAddressUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<Context> applicationContextProvider) {
    this.getFriendBySipAddressUseCaseProvider = getFriendBySipAddressUseCaseProvider;
    this.appScopeProvider = appScopeProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public MessagesNotificationManager get() {
    // Each get() here creates a new Lazy wrapper. Two managers therefore share a cached use case
    // only if the underlying provider itself returns a shared instance.
    return newInstance(DoubleCheck.lazy(getFriendBySipAddressUseCaseProvider), appScopeProvider.get(), applicationContextProvider.get());
  }

  public static MessagesNotificationManager_Factory create(
      Provider<GetFriendBySipAddressUseCase> getFriendBySipAddressUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<Context> applicationContextProvider) {
    return new MessagesNotificationManager_Factory(getFriendBySipAddressUseCaseProvider, appScopeProvider, applicationContextProvider);
  }

  /**
   * Takes a dagger.Lazy rather than the use case itself, so callers of this static method must
   * supply their own Lazy wrapper.
   */
  public static MessagesNotificationManager newInstance(
      Lazy<GetFriendBySipAddressUseCase> getFriendBySipAddressUseCase, CoroutineScope appScope,
      Context applicationContext) {
    return new MessagesNotificationManager(getFriendBySipAddressUseCase, appScope, applicationContext);
  }
}

/*
 * Builds TokenManager objects from the SharedPreferencesManager and a UserDataStore. create stores
 * both providers. Each get resolves them in that order and passes them to newInstance.
 * TokenManager is in turn one of the dependencies that BratevoLinphoneManager_Factory resolves.
 */
package com.bratevo.bratevo.presentation.common;

import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TokenManager_Factory implements Factory<TokenManager> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private TokenManager_Factory(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public TokenManager get() {
    // Resolves both providers on every call and caches nothing, so each result is a distinct
    // TokenManager.
    return newInstance(sharedPreferencesManagerProvider.get(), userDataStoreProvider.get());
  }

  public static TokenManager_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new TokenManager_Factory(sharedPreferencesManagerProvider, userDataStoreProvider);
  }

  /**
   * Takes the preferences manager and data store directly, for callers that already hold them.
   */
  public static TokenManager newInstance(SharedPreferencesManager sharedPreferencesManager,
      UserDataStore userDataStore) {
    return new TokenManager(sharedPreferencesManager, userDataStore);
  }
}

/*
 * Creates a TokenManager from the SharedPreferencesManager and a UserDataStore by calling
 * ManagerModule. Both come from providers resolved only in get(). TokenManager is in turn an input
 * of the BratevoLinphoneManager factory, so a failure while building it also stops that manager
 * from being built.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideTokenManagerFactory implements Factory<TokenManager> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * UserDataStore is the interface from the data store package, so the concrete store is whatever
   * the graph binds to it.
   */
  private final Provider<UserDataStore> userDataStoreProvider;

  public ManagerModule_ProvideTokenManagerFactory(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<UserDataStore> userDataStoreProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public TokenManager get() {
    // Java evaluates arguments from left to right, so preferences are resolved before the user
    // data store. Each call runs the module method anew.
    return provideTokenManager(sharedPreferencesManagerProvider.get(), userDataStoreProvider.get());
  }

  public static ManagerModule_ProvideTokenManagerFactory create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<UserDataStore> userDataStoreProvider) {
    return new ManagerModule_ProvideTokenManagerFactory(sharedPreferencesManagerProvider, userDataStoreProvider);
  }

  public static TokenManager provideTokenManager(SharedPreferencesManager sharedPreferencesManager, UserDataStore userDataStore) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideTokenManager(sharedPreferencesManager, userDataStore));
  }
}

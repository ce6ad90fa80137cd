/*
 * Builds UserStateManager objects from one UserDataStore provider. UserStateManager is also taken
 * by the BratevoLinphoneManager and InAppReviewManager factories, and UserDataStore is also taken
 * by TokenManager_Factory.
 */
package com.bratevo.bratevo.presentation.common;

import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserStateManager_Factory implements Factory<UserStateManager> {
  private final Provider<UserDataStore> userDataStoreProvider;

  private UserStateManager_Factory(Provider<UserDataStore> userDataStoreProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public UserStateManager get() {
    // Resolves the data store afresh and returns a new UserStateManager on every call.
    return newInstance(userDataStoreProvider.get());
  }

  public static UserStateManager_Factory create(Provider<UserDataStore> userDataStoreProvider) {
    return new UserStateManager_Factory(userDataStoreProvider);
  }

  public static UserStateManager newInstance(UserDataStore userDataStore) {
    return new UserStateManager(userDataStore);
  }
}

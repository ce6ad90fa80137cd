/*
 * Builds the UserDataStore through DataStoreModule.providerUserDataStore around a UserDao taken
 * from the injected Provider.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore;
import com.bratevo.bratevo.data.database.entities.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProviderUserDataStoreFactory implements Factory<UserDataStore> {
  private final Provider<UserDao> userDaoProvider;

  public DataStoreModule_ProviderUserDataStoreFactory(Provider<UserDao> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserDataStore get() {
    // The DAO is resolved when this is called, not at construction, and nothing is kept between
    // calls.
    return providerUserDataStore(userDaoProvider.get());
  }

  public static DataStoreModule_ProviderUserDataStoreFactory create(Provider<UserDao> userDaoProvider) {
    return new DataStoreModule_ProviderUserDataStoreFactory(userDaoProvider);
  }

  public static UserDataStore providerUserDataStore(UserDao userDao) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.providerUserDataStore(userDao));
  }
}

/*
 * Builds UserDataStoreImpl objects around a UserDao. get() resolves the DAO provider on every call
 * and passes the result to newInstance.
 */
package com.bratevo.bratevo.data.data_store;

import com.bratevo.bratevo.data.database.entities.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserDataStoreImpl_Factory implements Factory<UserDataStoreImpl> {
  private final Provider<UserDao> userDaoProvider;

  private UserDataStoreImpl_Factory(Provider<UserDao> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserDataStoreImpl get() {
    return newInstance(userDaoProvider.get());
  }

  public static UserDataStoreImpl_Factory create(Provider<UserDao> userDaoProvider) {
    return new UserDataStoreImpl_Factory(userDaoProvider);
  }

  /**
   * Constructs the data store directly from a UserDao, skipping the provider.
   */
  public static UserDataStoreImpl newInstance(UserDao userDao) {
    return new UserDataStoreImpl(userDao);
  }
}

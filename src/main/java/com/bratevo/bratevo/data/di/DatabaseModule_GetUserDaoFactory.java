/*
 * Obtains the UserDao from DatabaseModule, taking the BratevoDatabase from the injected Provider.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.database.BratevoDatabase;
import com.bratevo.bratevo.data.database.entities.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetUserDaoFactory implements Factory<UserDao> {
  private final Provider<BratevoDatabase> databaseProvider;

  public DatabaseModule_GetUserDaoFactory(Provider<BratevoDatabase> databaseProvider) {
    // Only the Provider is stored, so the database is not requested at construction.
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    // Each call requests the database and asks the module again; nothing is cached.
    return getUserDao(databaseProvider.get());
  }

  public static DatabaseModule_GetUserDaoFactory create(Provider<BratevoDatabase> databaseProvider) {
    return new DatabaseModule_GetUserDaoFactory(databaseProvider);
  }

  public static UserDao getUserDao(BratevoDatabase database) {
    // A null DAO from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.getUserDao(database));
  }
}

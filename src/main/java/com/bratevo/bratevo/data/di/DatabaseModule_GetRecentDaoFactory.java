/*
 * Obtains the RecentDao from DatabaseModule, taking the BratevoDatabase from the injected
 * Provider.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.database.BratevoDatabase;
import com.bratevo.bratevo.data.database.entities.dao.RecentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetRecentDaoFactory implements Factory<RecentDao> {
  private final Provider<BratevoDatabase> databaseProvider;

  public DatabaseModule_GetRecentDaoFactory(Provider<BratevoDatabase> databaseProvider) {
    // Only the Provider is stored, so the database is not requested at construction.
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentDao get() {
    // Each call requests the database and asks the module for a DAO again; nothing is cached.
    return getRecentDao(databaseProvider.get());
  }

  public static DatabaseModule_GetRecentDaoFactory create(Provider<BratevoDatabase> databaseProvider) {
    return new DatabaseModule_GetRecentDaoFactory(databaseProvider);
  }

  public static RecentDao getRecentDao(BratevoDatabase database) {
    // A null DAO from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.getRecentDao(database));
  }
}

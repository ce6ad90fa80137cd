/*
 * Obtains the IpLocationDao from DatabaseModule, taking the BratevoDatabase from the injected
 * Provider.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.database.BratevoDatabase;
import com.bratevo.bratevo.data.database.entities.dao.IpLocationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetIpLocationDaoFactory implements Factory<IpLocationDao> {
  private final Provider<BratevoDatabase> databaseProvider;

  public DatabaseModule_GetIpLocationDaoFactory(Provider<BratevoDatabase> databaseProvider) {
    // Only the Provider is stored, which puts off requesting the database until get() runs.
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IpLocationDao get() {
    // Each call requests the database and asks the module for a DAO again; this class keeps
    // nothing.
    return getIpLocationDao(databaseProvider.get());
  }

  public static DatabaseModule_GetIpLocationDaoFactory create(Provider<BratevoDatabase> databaseProvider) {
    return new DatabaseModule_GetIpLocationDaoFactory(databaseProvider);
  }

  public static IpLocationDao getIpLocationDao(BratevoDatabase database) {
    // A null DAO from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.getIpLocationDao(database));
  }
}

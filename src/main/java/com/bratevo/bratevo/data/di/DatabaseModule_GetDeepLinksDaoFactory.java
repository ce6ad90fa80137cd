/*
 * Obtains the DeepLinksDao from DatabaseModule, taking the BratevoDatabase from the injected
 * Provider.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.database.BratevoDatabase;
import com.bratevo.bratevo.data.database.entities.dao.DeepLinksDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetDeepLinksDaoFactory implements Factory<DeepLinksDao> {
  private final Provider<BratevoDatabase> databaseProvider;

  public DatabaseModule_GetDeepLinksDaoFactory(Provider<BratevoDatabase> databaseProvider) {
    // Only the Provider is stored, so the database is not requested when the factory is created.
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeepLinksDao get() {
    // Each call requests the database and asks the module for a DAO again; nothing is cached here.
    return getDeepLinksDao(databaseProvider.get());
  }

  public static DatabaseModule_GetDeepLinksDaoFactory create(Provider<BratevoDatabase> databaseProvider) {
    return new DatabaseModule_GetDeepLinksDaoFactory(databaseProvider);
  }

  public static DeepLinksDao getDeepLinksDao(BratevoDatabase database) {
    // A null DAO from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.getDeepLinksDao(database));
  }
}

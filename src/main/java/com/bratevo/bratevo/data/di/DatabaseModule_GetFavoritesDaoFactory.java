/*
 * Obtains the FavoritesDao from DatabaseModule, taking the BratevoDatabase from the injected
 * Provider.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.database.BratevoDatabase;
import com.bratevo.bratevo.data.database.entities.dao.FavoritesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetFavoritesDaoFactory implements Factory<FavoritesDao> {
  private final Provider<BratevoDatabase> databaseProvider;

  public DatabaseModule_GetFavoritesDaoFactory(Provider<BratevoDatabase> databaseProvider) {
    // Only the Provider is stored, so the database is not requested when the factory is built.
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoritesDao get() {
    // Each call requests the database and asks the module for a DAO again; nothing is cached here.
    return getFavoritesDao(databaseProvider.get());
  }

  public static DatabaseModule_GetFavoritesDaoFactory create(Provider<BratevoDatabase> databaseProvider) {
    return new DatabaseModule_GetFavoritesDaoFactory(databaseProvider);
  }

  public static FavoritesDao getFavoritesDao(BratevoDatabase database) {
    // A null DAO from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.getFavoritesDao(database));
  }
}

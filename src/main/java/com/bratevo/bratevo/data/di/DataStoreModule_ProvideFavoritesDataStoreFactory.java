/*
 * Builds the FavoritesDataStore through DataStoreModule, handing it a FavoritesDao taken from the
 * injected Provider.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.data_store.store_interfaces.FavoritesDataStore;
import com.bratevo.bratevo.data.database.entities.dao.FavoritesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideFavoritesDataStoreFactory implements Factory<FavoritesDataStore> {
  private final Provider<FavoritesDao> favoritesDaoProvider;

  public DataStoreModule_ProvideFavoritesDataStoreFactory(Provider<FavoritesDao> favoritesDaoProvider) {
    // Only the Provider is stored, so no DAO is requested when the factory is built.
    this.favoritesDaoProvider = favoritesDaoProvider;
  }

  @Override
  public FavoritesDataStore get() {
    // Each call fetches a DAO from the Provider and calls the module again; this class keeps no
    // data store between calls.
    return provideFavoritesDataStore(favoritesDaoProvider.get());
  }

  public static DataStoreModule_ProvideFavoritesDataStoreFactory create(Provider<FavoritesDao> favoritesDaoProvider) {
    return new DataStoreModule_ProvideFavoritesDataStoreFactory(favoritesDaoProvider);
  }

  public static FavoritesDataStore provideFavoritesDataStore(FavoritesDao favoritesDao) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideFavoritesDataStore(favoritesDao));
  }
}

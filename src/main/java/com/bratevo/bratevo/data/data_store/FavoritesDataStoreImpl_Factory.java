/*
 * Builds FavoritesDataStoreImpl objects on top of a FavoritesDao. The factory keeps the DAO
 * provider, and each get() resolves it and constructs a new data store through newInstance.
 */
package com.bratevo.bratevo.data.data_store;

import com.bratevo.bratevo.data.database.entities.dao.FavoritesDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoritesDataStoreImpl_Factory implements Factory<FavoritesDataStoreImpl> {
  private final Provider<FavoritesDao> favoritesDaoProvider;

  private FavoritesDataStoreImpl_Factory(Provider<FavoritesDao> favoritesDaoProvider) {
    this.favoritesDaoProvider = favoritesDaoProvider;
  }

  @Override
  public FavoritesDataStoreImpl get() {
    return newInstance(favoritesDaoProvider.get());
  }

  public static FavoritesDataStoreImpl_Factory create(
      Provider<FavoritesDao> favoritesDaoProvider) {
    return new FavoritesDataStoreImpl_Factory(favoritesDaoProvider);
  }

  /**
   * Direct construction path, usable without a provider when a FavoritesDao is already at hand.
   */
  public static FavoritesDataStoreImpl newInstance(FavoritesDao favoritesDao) {
    return new FavoritesDataStoreImpl(favoritesDao);
  }
}

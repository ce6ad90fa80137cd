/*
 * Produces UpdateFavoriteUseCase objects for Dagger's Factory interface from one
 * FavoritesDataStore provider. The factory comes from create, and each get() call resolves the
 * provider and hands the data store to newInstance.
 */
package com.bratevo.bratevo.domain.usecase.favorites;

import com.bratevo.bratevo.data.data_store.store_interfaces.FavoritesDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateFavoriteUseCase_Factory implements Factory<UpdateFavoriteUseCase> {
  private final Provider<FavoritesDataStore> favoritesDataStoreProvider;

  private UpdateFavoriteUseCase_Factory(Provider<FavoritesDataStore> favoritesDataStoreProvider) {
    this.favoritesDataStoreProvider = favoritesDataStoreProvider;
  }

  @Override
  public UpdateFavoriteUseCase get() {
    // Every call constructs a new use case; whether the same data store backs several of them is
    // decided by the provider.
    return newInstance(favoritesDataStoreProvider.get());
  }

  public static UpdateFavoriteUseCase_Factory create(
      Provider<FavoritesDataStore> favoritesDataStoreProvider) {
    return new UpdateFavoriteUseCase_Factory(favoritesDataStoreProvider);
  }

  public static UpdateFavoriteUseCase newInstance(FavoritesDataStore favoritesDataStore) {
    return new UpdateFavoriteUseCase(favoritesDataStore);
  }
}

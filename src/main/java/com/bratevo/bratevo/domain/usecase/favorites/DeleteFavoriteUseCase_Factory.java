/*
 * Creates DeleteFavoriteUseCase objects for Dagger's Factory interface from one FavoritesDataStore
 * provider. The factory is obtained through create, and every get() call resolves the provider and
 * forwards the data store to newInstance.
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
public final class DeleteFavoriteUseCase_Factory implements Factory<DeleteFavoriteUseCase> {
  private final Provider<FavoritesDataStore> favoritesDataStoreProvider;

  private DeleteFavoriteUseCase_Factory(Provider<FavoritesDataStore> favoritesDataStoreProvider) {
    this.favoritesDataStoreProvider = favoritesDataStoreProvider;
  }

  @Override
  public DeleteFavoriteUseCase get() {
    // Nothing is cached here, so each call yields a distinct use case, while sharing of the data
    // store is up to the provider.
    return newInstance(favoritesDataStoreProvider.get());
  }

  public static DeleteFavoriteUseCase_Factory create(
      Provider<FavoritesDataStore> favoritesDataStoreProvider) {
    return new DeleteFavoriteUseCase_Factory(favoritesDataStoreProvider);
  }

  public static DeleteFavoriteUseCase newInstance(FavoritesDataStore favoritesDataStore) {
    return new DeleteFavoriteUseCase(favoritesDataStore);
  }
}

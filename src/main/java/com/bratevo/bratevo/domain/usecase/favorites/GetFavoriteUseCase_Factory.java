/*
 * Supplies GetFavoriteUseCase objects for Dagger's Factory interface using a single
 * FavoritesDataStore provider. create builds the factory, and get() resolves the provider on each
 * call and passes the data store to newInstance.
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
public final class GetFavoriteUseCase_Factory implements Factory<GetFavoriteUseCase> {
  private final Provider<FavoritesDataStore> favoritesDataStoreProvider;

  private GetFavoriteUseCase_Factory(Provider<FavoritesDataStore> favoritesDataStoreProvider) {
    this.favoritesDataStoreProvider = favoritesDataStoreProvider;
  }

  @Override
  public GetFavoriteUseCase get() {
    // Each call builds a new use case; the factory holds no instance, so any reuse of the data
    // store comes from the provider.
    return newInstance(favoritesDataStoreProvider.get());
  }

  public static GetFavoriteUseCase_Factory create(
      Provider<FavoritesDataStore> favoritesDataStoreProvider) {
    return new GetFavoriteUseCase_Factory(favoritesDataStoreProvider);
  }

  public static GetFavoriteUseCase newInstance(FavoritesDataStore favoritesDataStore) {
    return new GetFavoriteUseCase(favoritesDataStore);
  }
}

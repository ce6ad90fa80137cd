/*
 * Builds AddFavoriteContactUseCase objects for Dagger's Factory interface from a single
 * FavoritesDataStore provider. create builds the factory, and each get() call asks the provider
 * for a data store and passes it to newInstance, which calls the constructor.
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
public final class AddFavoriteContactUseCase_Factory implements Factory<AddFavoriteContactUseCase> {
  private final Provider<FavoritesDataStore> favoritesDataStoreProvider;

  private AddFavoriteContactUseCase_Factory(
      Provider<FavoritesDataStore> favoritesDataStoreProvider) {
    this.favoritesDataStoreProvider = favoritesDataStoreProvider;
  }

  @Override
  public AddFavoriteContactUseCase get() {
    // A new use case is created on every call; whether the data store is shared depends on the
    // provider.
    return newInstance(favoritesDataStoreProvider.get());
  }

  public static AddFavoriteContactUseCase_Factory create(
      Provider<FavoritesDataStore> favoritesDataStoreProvider) {
    return new AddFavoriteContactUseCase_Factory(favoritesDataStoreProvider);
  }

  public static AddFavoriteContactUseCase newInstance(FavoritesDataStore favoritesDataStore) {
    return new AddFavoriteContactUseCase(favoritesDataStore);
  }
}

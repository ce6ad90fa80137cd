/*
 * Builds GetFavoritesV3UseCase objects from two providers, one for a favorites data store and one
 * for a coroutine dispatcher. Callers get the factory through create, which stores both providers.
 * Each get() takes one value from each provider and hands them to newInstance, so every call
 * returns a separate use case object.
 */
package com.bratevo.bratevo.domain.usecase.favorites_v3;

import com.bratevo.bratevo.data.data_store.store_interfaces.FavoritesDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetFavoritesV3UseCase_Factory implements Factory<GetFavoritesV3UseCase> {
  private final Provider<FavoritesDataStore> favoritesDataStoreProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private GetFavoritesV3UseCase_Factory(Provider<FavoritesDataStore> favoritesDataStoreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.favoritesDataStoreProvider = favoritesDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetFavoritesV3UseCase get() {
    // Java evaluates arguments left to right, so the data store provider is asked before the
    // dispatcher. A null provider fails only here, with a NullPointerException, and not in create.
    return newInstance(favoritesDataStoreProvider.get(), dispatcherProvider.get());
  }

  public static GetFavoritesV3UseCase_Factory create(
      Provider<FavoritesDataStore> favoritesDataStoreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetFavoritesV3UseCase_Factory(favoritesDataStoreProvider, dispatcherProvider);
  }

  public static GetFavoritesV3UseCase newInstance(FavoritesDataStore favoritesDataStore,
      CoroutineDispatcher dispatcher) {
    return new GetFavoritesV3UseCase(favoritesDataStore, dispatcher);
  }
}

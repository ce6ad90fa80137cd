/*
 * Supplies the LocationRepository binding from a LocationApi through RepositoryModule's
 * provideIPLocationRepository. The API is fetched from its provider inside get(), and the module's
 * result is checked for null.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.remote.LocationApi;
import com.bratevo.bratevo.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideIPLocationRepositoryFactory implements Factory<LocationRepository> {
  private final Provider<LocationApi> locationApiProvider;

  public RepositoryModule_ProvideIPLocationRepositoryFactory(Provider<LocationApi> locationApiProvider) {
    this.locationApiProvider = locationApiProvider;
  }

  @Override
  public LocationRepository get() {
    // Callers ask for the LocationRepository type, while the module method's name speaks of IP
    // location; the declared type is what is bound.
    return provideIPLocationRepository(locationApiProvider.get());
  }

  public static RepositoryModule_ProvideIPLocationRepositoryFactory create(Provider<LocationApi> locationApiProvider) {
    return new RepositoryModule_ProvideIPLocationRepositoryFactory(locationApiProvider);
  }

  public static LocationRepository provideIPLocationRepository(LocationApi locationApi) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideIPLocationRepository(locationApi));
  }
}

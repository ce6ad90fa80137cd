package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.domain.repository.ContactsRepository;
import com.bratevo.bratevo.presentation.common.CountryCodeManager;
import com.bratevo.bratevo.presentation.common.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideContactsRepositoryFactory implements Factory<ContactsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CountryCodeManager> countryCodeManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public RepositoryModule_ProvideContactsRepositoryFactory(Provider<Context> contextProvider, Provider<CountryCodeManager> countryCodeManagerProvider, Provider<LocationManager> locationManagerProvider) {
    this.contextProvider = contextProvider;
    this.countryCodeManagerProvider = countryCodeManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public ContactsRepository get() {
    return provideContactsRepository(contextProvider.get(), countryCodeManagerProvider.get(), locationManagerProvider.get());
  }

  public static RepositoryModule_ProvideContactsRepositoryFactory create(Provider<Context> contextProvider, Provider<CountryCodeManager> countryCodeManagerProvider, Provider<LocationManager> locationManagerProvider) {
    return new RepositoryModule_ProvideContactsRepositoryFactory(contextProvider, countryCodeManagerProvider, locationManagerProvider);
  }

  public static ContactsRepository provideContactsRepository(Context context, CountryCodeManager countryCodeManager, LocationManager locationManager) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideContactsRepository(context, countryCodeManager, locationManager));
  }
}

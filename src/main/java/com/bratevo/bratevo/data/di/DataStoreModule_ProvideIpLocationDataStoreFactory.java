/*
 * Builds the IpLocationDataStore through DataStoreModule around an IpLocationDao obtained from the
 * injected Provider.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.data_store.store_interfaces.IpLocationDataStore;
import com.bratevo.bratevo.data.database.entities.dao.IpLocationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideIpLocationDataStoreFactory implements Factory<IpLocationDataStore> {
  private final Provider<IpLocationDao> ipLocationDaoProvider;

  public DataStoreModule_ProvideIpLocationDataStoreFactory(Provider<IpLocationDao> ipLocationDaoProvider) {
    // Keeping the Provider rather than a DAO puts off requesting the DAO until get() is called.
    this.ipLocationDaoProvider = ipLocationDaoProvider;
  }

  @Override
  public IpLocationDataStore get() {
    // Each call fetches the DAO and invokes the module again; this class keeps no instance between
    // calls.
    return provideIpLocationDataStore(ipLocationDaoProvider.get());
  }

  public static DataStoreModule_ProvideIpLocationDataStoreFactory create(Provider<IpLocationDao> ipLocationDaoProvider) {
    return new DataStoreModule_ProvideIpLocationDataStoreFactory(ipLocationDaoProvider);
  }

  public static IpLocationDataStore provideIpLocationDataStore(IpLocationDao ipLocationDao) {
    // The static form lets a caller that already holds a DAO skip the Provider; a null from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideIpLocationDataStore(ipLocationDao));
  }
}

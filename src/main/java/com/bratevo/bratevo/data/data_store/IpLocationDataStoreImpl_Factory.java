/*
 * Builds IpLocationDataStoreImpl objects backed by an IpLocationDao. The DAO provider is held
 * unresolved until get(), which fetches the DAO and delegates construction to newInstance.
 */
package com.bratevo.bratevo.data.data_store;

import com.bratevo.bratevo.data.database.entities.dao.IpLocationDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IpLocationDataStoreImpl_Factory implements Factory<IpLocationDataStoreImpl> {
  private final Provider<IpLocationDao> ipLocationDaoProvider;

  private IpLocationDataStoreImpl_Factory(Provider<IpLocationDao> ipLocationDaoProvider) {
    this.ipLocationDaoProvider = ipLocationDaoProvider;
  }

  @Override
  public IpLocationDataStoreImpl get() {
    return newInstance(ipLocationDaoProvider.get());
  }

  public static IpLocationDataStoreImpl_Factory create(
      Provider<IpLocationDao> ipLocationDaoProvider) {
    return new IpLocationDataStoreImpl_Factory(ipLocationDaoProvider);
  }

  /**
   * Static construction path that bypasses the provider, for callers that already own an
   * IpLocationDao.
   */
  public static IpLocationDataStoreImpl newInstance(IpLocationDao ipLocationDao) {
    return new IpLocationDataStoreImpl(ipLocationDao);
  }
}

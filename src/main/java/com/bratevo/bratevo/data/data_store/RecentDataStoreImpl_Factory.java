/*
 * Builds RecentDataStoreImpl objects around a RecentDao. Each get() call resolves the stored DAO
 * provider and constructs a new data store via newInstance.
 */
package com.bratevo.bratevo.data.data_store;

import com.bratevo.bratevo.data.database.entities.dao.RecentDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecentDataStoreImpl_Factory implements Factory<RecentDataStoreImpl> {
  private final Provider<RecentDao> recentDaoProvider;

  private RecentDataStoreImpl_Factory(Provider<RecentDao> recentDaoProvider) {
    this.recentDaoProvider = recentDaoProvider;
  }

  @Override
  public RecentDataStoreImpl get() {
    return newInstance(recentDaoProvider.get());
  }

  public static RecentDataStoreImpl_Factory create(Provider<RecentDao> recentDaoProvider) {
    return new RecentDataStoreImpl_Factory(recentDaoProvider);
  }

  /**
   * Lets a caller that already holds a RecentDao build the data store without a provider.
   */
  public static RecentDataStoreImpl newInstance(RecentDao recentDao) {
    return new RecentDataStoreImpl(recentDao);
  }
}

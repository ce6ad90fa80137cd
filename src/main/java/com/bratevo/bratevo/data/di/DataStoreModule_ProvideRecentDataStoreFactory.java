/*
 * Builds the RecentDataStore through DataStoreModule around a RecentDao obtained from the injected
 * Provider.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.data.data_store.store_interfaces.RecentDataStore;
import com.bratevo.bratevo.data.database.entities.dao.RecentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideRecentDataStoreFactory implements Factory<RecentDataStore> {
  private final Provider<RecentDao> recentDaoProvider;

  public DataStoreModule_ProvideRecentDataStoreFactory(Provider<RecentDao> recentDaoProvider) {
    this.recentDaoProvider = recentDaoProvider;
  }

  @Override
  public RecentDataStore get() {
    // Nothing is cached here: each call fetches a DAO and asks the module for a data store again.
    return provideRecentDataStore(recentDaoProvider.get());
  }

  public static DataStoreModule_ProvideRecentDataStoreFactory create(Provider<RecentDao> recentDaoProvider) {
    return new DataStoreModule_ProvideRecentDataStoreFactory(recentDaoProvider);
  }

  public static RecentDataStore provideRecentDataStore(RecentDao recentDao) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideRecentDataStore(recentDao));
  }
}

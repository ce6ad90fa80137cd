/*
 * Binds each data store interface to its implementation, and each implementation wraps the
 * matching Room DAO supplied by DatabaseModule. Every store is singleton-scoped, so all injectors
 * share one instance per store. Each store's DAO is itself read from the one shared database.
 */
package com.bratevo.bratevo.data.di

import com.bratevo.bratevo.data.data_store.FavoritesDataStoreImpl
import com.bratevo.bratevo.data.data_store.IpLocationDataStoreImpl
import com.bratevo.bratevo.data.data_store.RecentDataStoreImpl
import com.bratevo.bratevo.data.data_store.UserDataStoreImpl
import com.bratevo.bratevo.data.data_store.store_interfaces.FavoritesDataStore
import com.bratevo.bratevo.data.data_store.store_interfaces.IpLocationDataStore
import com.bratevo.bratevo.data.data_store.store_interfaces.RecentDataStore
import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore
import com.bratevo.bratevo.data.database.entities.dao.FavoritesDao
import com.bratevo.bratevo.data.database.entities.dao.IpLocationDao
import com.bratevo.bratevo.data.database.entities.dao.RecentDao
import com.bratevo.bratevo.data.database.entities.dao.UserDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    // User

    @Provides
    @Singleton
    fun providerUserDataStore(userDao: UserDao): UserDataStore {
        // Every store here follows one pattern: interface type out, DAO-backed implementation in.
        // A new store compiles only once its DAO also has a provider, because Dagger must resolve
        // that parameter.
        return UserDataStoreImpl(userDao)
    }

    // Favorites

    @Provides
    @Singleton
    fun provideFavoritesDataStore(favoritesDao: FavoritesDao): FavoritesDataStore =
        FavoritesDataStoreImpl(favoritesDao)

    // Recent

    @Provides
    @Singleton
    fun provideRecentDataStore(recentDao: RecentDao): RecentDataStore =
        RecentDataStoreImpl(recentDao)

    // IP Location

    @Provides
    @Singleton
    fun provideIpLocationDataStore(ipLocationDao: IpLocationDao): IpLocationDataStore =
        IpLocationDataStoreImpl(ipLocationDao)
}

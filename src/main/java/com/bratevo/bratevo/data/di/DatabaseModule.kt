/*
 * Builds the single Room database and exposes each of its DAOs as an injectable singleton. Every
 * DAO provider takes the database as a parameter, so Dagger builds the database first, only once,
 * and reads each DAO from that same instance.
 */
package com.bratevo.bratevo.data.di

import android.content.Context
import androidx.room.Room
import com.bratevo.bratevo.data.database.BratevoDatabase
import com.bratevo.bratevo.data.database.entities.dao.DeepLinksDao
import com.bratevo.bratevo.data.database.entities.dao.FavoritesDao
import com.bratevo.bratevo.data.database.entities.dao.IpLocationDao
import com.bratevo.bratevo.data.database.entities.dao.RecentDao
import com.bratevo.bratevo.data.database.entities.dao.UserDao
import com.bratevo.bratevo.data.database.Migration_6_7
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun getBratevoDatabase(
        @ApplicationContext context: Context
    ): BratevoDatabase {
        // Opens or creates the file named bratevo_database. An upgrade from schema 6 to 7 runs
        // Migration_6_7, while any other version change without a registered migration makes Room
        // throw when the database is opened.
        return Room.databaseBuilder(
            context, BratevoDatabase::class.java, "bratevo_database"
        ).addMigrations(Migration_6_7).build()
    }

    @Provides
    @Singleton
    fun getUserDao(database: BratevoDatabase): UserDao {
        return database.userDao
    }

    @Provides
    @Singleton
    fun getDeepLinksDao(database: BratevoDatabase): DeepLinksDao {
        return database.deepLinksDao
    }

    @Provides
    @Singleton
    fun getFavoritesDao(database: BratevoDatabase): FavoritesDao {
        return database.favoritesDao
    }

    @Provides
    @Singleton
    fun getRecentDao(database: BratevoDatabase): RecentDao {
        return database.recentDao
    }

    @Provides
    @Singleton
    fun getIpLocationDao(database: BratevoDatabase): IpLocationDao {
        return database.ipLocationDao
    }
}

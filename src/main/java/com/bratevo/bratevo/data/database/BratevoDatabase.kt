/*
 * Declares the Room database as an abstract class that exposes one data-access object each for the
 * user record, deep links, IP location, favorites and recent entries.
 */
package com.bratevo.bratevo.data.database

import androidx.room.RoomDatabase
import com.bratevo.bratevo.data.database.entities.dao.DeepLinksDao
import com.bratevo.bratevo.data.database.entities.dao.FavoritesDao
import com.bratevo.bratevo.data.database.entities.dao.IpLocationDao
import com.bratevo.bratevo.data.database.entities.dao.RecentDao
import com.bratevo.bratevo.data.database.entities.dao.UserDao

/**
 * Room supplies the concrete subclass at build time, so callers reach each table through these DAO
 * properties on the built instance.
 */
abstract class BratevoDatabase : RoomDatabase() {
    abstract val userDao: UserDao
    abstract val deepLinksDao: DeepLinksDao
    abstract val ipLocationDao: IpLocationDao
    abstract val favoritesDao: FavoritesDao
    abstract val recentDao: RecentDao
}

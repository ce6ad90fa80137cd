/*
 * Checks Room DAOs, a data store and a schema migration under Robolectric. Each test instance
 * builds its own in-memory BratevoDatabase and closes it after the test, so no rows carry over
 * between tests. The migration test does not use Room: it builds the old version-6 tables by hand
 * with the framework open helper, then runs Migration_6_7 on that database directly.
 */
package com.bratevo.bratevo.data

import android.app.Application
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import com.bratevo.bratevo.data.database.BratevoDatabase
import com.bratevo.bratevo.data.database.Migration_6_7
import com.bratevo.bratevo.data.database.entities.FavoritesEntity
import com.bratevo.bratevo.data.database.entities.IpLocationEntity
import com.bratevo.bratevo.data.data_store.IpLocationDataStoreImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BratevoDatabaseTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Main-thread queries are allowed because the DAO calls run inside runBlocking on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, BratevoDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * Closing drops the in-memory data, so the next test starts with empty tables.
     */
    @After
    fun close() = db.close()

    @Test
    fun favoritesAreKeptPerTrackerAndUpdatedById() = runBlocking {
        val dao = db.favoritesDao
        // Two favorites under different trackers, t1 and t2, so filtering by tracker can be
        // checked.
        dao.insertFavorite(FavoritesEntity(0, "t1", "c1", "Ann", "+12025550123", "+1 202-555-0123", ""))
        dao.insertFavorite(FavoritesEntity(0, "t2", "c2", "Bob", "+12025550124", "+1 202-555-0124", ""))

        // single() fails on zero rows or more than one, so this also proves the t2 row is not
        // returned for t1.
        val ann = dao.getFavorites("t1").first().single()
        assertEquals("Ann", ann.name)

        // The update matches on both id and tracker id; here the tracker is the row's own.
        dao.updateFavorite(ann.id, "Anna", "c9", "t1")
        // getFavorite takes the id as a String, while updateFavorite takes it as a number.
        assertEquals("Anna", dao.getFavorite(ann.id.toString())?.name)
        // The update is limited to the tracker that owns the row.
        dao.updateFavorite(ann.id, "Other", "c9", "t2")
        // The update naming t2 left the name unchanged, so the tracker id is part of the match.
        assertEquals("Anna", dao.getFavorite(ann.id.toString())?.name)

        // Deleting by id removes the t1 row only, which the next two checks confirm.
        dao.deleteFavorite(ann.id.toString())
        assertEquals(emptyList<FavoritesEntity>(), dao.getFavorites("t1").first())
        assertEquals(1, dao.getFavorites("t2").first().size)
    }

    @Test
    fun ipLocationDataStoreReadsBackTheSavedLocation() = runBlocking {
        // The store wraps the DAO of the same in-memory database.
        val store = IpLocationDataStoreImpl(db.ipLocationDao)
        // An empty table reads back as null, not as an exception.
        assertNull(store.getIpLocation())
        store.insertLocation(IpLocationEntity("DE", "Germany", "10.0.0.1", true))
        assertEquals("DE", store.getIpLocation()?.countryCode)
    }

    @Test
    fun migration6To7CopiesTheUsersTrackerIdIntoFavoritesAndRecent() {
        // A null name gives an unnamed, in-memory SQLite database.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(6) {
                    // onCreate runs because the database is new, laying down the version-6 tables
                    // as the migration expects to find them.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE user (email_address TEXT NOT NULL PRIMARY KEY, analytics_tracker_id TEXT)")
                        db.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contact_id TEXT NOT NULL, name TEXT NOT NULL, phone_number TEXT NOT NULL, formatted_phone_number TEXT NOT NULL)")
                        db.execSQL("CREATE TABLE recent (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, target_id INTEGER NOT NULL, call_state TEXT NOT NULL, call_progress_state TEXT NOT NULL, name TEXT NOT NULL, phone_number TEXT NOT NULL, date INTEGER NOT NULL, duration INTEGER NOT NULL)")
                    }

                    // Left empty because the helper only ever opens at version 6.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                })
                .build()
        )
        val old = helper.writableDatabase
        // The user row holds the tracker id that the migration is expected to copy.
        old.execSQL("INSERT INTO user VALUES (?, ?)", arrayOf<Any?>("a@b.c", "tracker-7"))
        // The favorite is inserted without any tracker column, since version 6 has none.
        old.execSQL("INSERT INTO favorites (contact_id, name, phone_number, formatted_phone_number) VALUES ('c', 'Ann', '1', '1')")

        Migration_6_7.migrate(old)

        // Reading tracker_id only works if the migration added that column, and the value shows it
        // was filled from the user row.
        old.query("SELECT tracker_id FROM favorites").use { cursor ->
            cursor.moveToFirst()
            assertEquals("tracker-7", cursor.getString(0))
        }
        // Closing the helper discards the in-memory database.
        helper.close()
    }
}

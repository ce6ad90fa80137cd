/*
 * Defines the 6-to-7 schema migration by hand. It adds a non-null tracker_id column to favorites
 * and recent, then reads the analytics tracker id from the user table and writes it into every
 * existing row of both tables.
 */
@file:JvmName("BratevoDatabaseKt")

package com.bratevo.bratevo.data.database

import android.database.CursorIndexOutOfBoundsException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val Migration_6_7: Migration = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Both columns must exist before the UPDATE statements below fill them.
        db.execSQL("ALTER TABLE favorites ADD COLUMN tracker_id TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE recent ADD COLUMN tracker_id TEXT NOT NULL DEFAULT ''")
        // Only the first row of this cursor is read, so if user has several rows the others are
        // ignored.
        val cursor = db.query("SELECT analytics_tracker_id from user")

        try {
            // You must call moveToFirst() before you can read data.
            cursor.moveToFirst()
            // On an empty user table moveToFirst returns false, and this read throws
            // CursorIndexOutOfBoundsException; the catch closes the cursor and skips the copy.
            val trackerId = cursor.getString(0)
            cursor.close()
            // A null or empty id leaves both columns at their declared default.
            if (!trackerId.isNullOrEmpty()) {
                db.execSQL("UPDATE favorites SET tracker_id = ?", arrayOf<Any?>(trackerId))
                db.execSQL("UPDATE recent SET tracker_id = ?", arrayOf<Any?>(trackerId))
            }
        } catch (e: CursorIndexOutOfBoundsException) {
            cursor.close()
        }
    }
}

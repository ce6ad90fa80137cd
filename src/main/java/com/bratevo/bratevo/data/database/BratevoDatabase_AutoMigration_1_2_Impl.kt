package com.bratevo.bratevo.data.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The column is nullable with a NULL default, so rows already in user read it as null.
 */
internal class BratevoDatabase_AutoMigration_1_2_Impl : Migration(1, 2) {
    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `analytics_tracker_id` TEXT DEFAULT NULL")
    }
}

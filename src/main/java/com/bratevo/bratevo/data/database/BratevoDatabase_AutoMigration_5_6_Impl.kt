/*
 * Upgrades the schema from version 5 to 6. It adds a nullable synchronisation-status column to
 * user and creates the favorites and recent tables that the 6-to-7 migration later extends.
 */
package com.bratevo.bratevo.data.database

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class BratevoDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `one_signal_id_synchronised_status` TEXT DEFAULT NULL")
        // IF NOT EXISTS turns this into a no-op when the table is already present, and
        // AUTOINCREMENT keeps SQLite from reusing a deleted row's id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_id` TEXT NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `formatted_phone_number` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `target_id` INTEGER NOT NULL, `call_state` TEXT NOT NULL, `call_progress_state` TEXT NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL)")
    }
}

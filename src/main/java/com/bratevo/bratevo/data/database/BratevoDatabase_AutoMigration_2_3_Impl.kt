/*
 * Upgrades the schema from version 2 to 3 by adding two nullable columns to user, so rows that
 * already exist read NULL for both.
 */
package com.bratevo.bratevo.data.database

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class BratevoDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `customer_type` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `profile_assigned` INTEGER DEFAULT NULL")
    }
}

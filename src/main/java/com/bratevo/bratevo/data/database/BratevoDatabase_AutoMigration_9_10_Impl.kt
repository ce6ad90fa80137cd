/*
 * Upgrades the schema from version 9 to 10. It adds two nullable user columns, a non-null
 * sip_user_name to favorites, and two columns to recent.
 */
package com.bratevo.bratevo.data.database

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class BratevoDatabase_AutoMigration_9_10_Impl : Migration(9, 10) {
    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `is_paid_user` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `user_numbers_json` TEXT DEFAULT NULL")
        // SQLite accepts a NOT NULL added column only with a non-null default, and every existing
        // row takes that default; the same holds for a_number below.
        connection.execSQL("ALTER TABLE `favorites` ADD COLUMN `sip_user_name` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `recent` ADD COLUMN `a_number` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `recent` ADD COLUMN `isR2R` INTEGER DEFAULT NULL")
    }
}

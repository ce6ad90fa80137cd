/*
 * Upgrades the schema from version 3 to 4 by adding the nullable profile_activated column to user,
 * which is NULL on existing rows.
 */
package com.bratevo.bratevo.data.database

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class BratevoDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `profile_activated` INTEGER DEFAULT NULL")
    }
}

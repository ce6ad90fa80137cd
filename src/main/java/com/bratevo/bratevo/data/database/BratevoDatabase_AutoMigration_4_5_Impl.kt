/*
 * Upgrades the schema from version 4 to 5 with one nullable user column, is_impact_user, which
 * reads NULL on existing rows.
 */
package com.bratevo.bratevo.data.database

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class BratevoDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `is_impact_user` INTEGER DEFAULT NULL")
    }
}

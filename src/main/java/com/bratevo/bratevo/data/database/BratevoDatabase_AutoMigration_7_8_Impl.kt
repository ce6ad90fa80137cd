/*
 * Upgrades the schema from version 7 to 8 by creating the ip_location table. In an upgrade chain
 * it runs after the hand-written 6-to-7 migration.
 */
package com.bratevo.bratevo.data.database

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class BratevoDatabase_AutoMigration_7_8_Impl : Migration(7, 8) {
    public override fun migrate(connection: SQLiteConnection) {
        // Because country_code is the primary key, each country can hold at most one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ip_location` (`country_code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `ip` TEXT NOT NULL, `is_current_location` INTEGER NOT NULL, PRIMARY KEY(`country_code`))")
    }
}

/*
 * Upgrades the schema from version 8 to 9 by adding six nullable columns to user, covering
 * password presence, eSIM location and state, a balance, a banner flag and a plan size.
 */
package com.bratevo.bratevo.data.database

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class BratevoDatabase_AutoMigration_8_9_Impl : Migration(8, 9) {
    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `is_user_password_exist` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `esim_current_location_country_code` TEXT DEFAULT NULL")
        // REAL holds a floating-point value, and like the other added columns it is NULL on rows
        // that existed before the upgrade.
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `flex_balance` REAL DEFAULT NULL")
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `esim_state` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `early_signup_banner` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `user` ADD COLUMN `total_plan_size` INTEGER DEFAULT NULL")
    }
}

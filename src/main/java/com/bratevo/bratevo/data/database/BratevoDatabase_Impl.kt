package com.bratevo.bratevo.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import com.bratevo.bratevo.data.database.entities.dao.DeepLinksDao
import com.bratevo.bratevo.data.database.entities.dao.DeepLinksDao_Impl
import com.bratevo.bratevo.data.database.entities.dao.FavoritesDao
import com.bratevo.bratevo.data.database.entities.dao.FavoritesDao_Impl
import com.bratevo.bratevo.data.database.entities.dao.IpLocationDao
import com.bratevo.bratevo.data.database.entities.dao.IpLocationDao_Impl
import com.bratevo.bratevo.data.database.entities.dao.RecentDao
import com.bratevo.bratevo.data.database.entities.dao.RecentDao_Impl
import com.bratevo.bratevo.data.database.entities.dao.UserDao
import com.bratevo.bratevo.data.database.entities.dao.UserDao_Impl

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated
@Suppress("UNCHECKED_CAST", "LocalVariableName", "MemberVisibilityCanBePrivate", "ClassName")
public class BratevoDatabase_Impl : BratevoDatabase() {
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _deepLinksDao: Lazy<DeepLinksDao> = lazy {
    DeepLinksDao_Impl(this)
  }

  private val _favoritesDao: Lazy<FavoritesDao> = lazy {
    FavoritesDao_Impl(this)
  }

  private val _recentDao: Lazy<RecentDao> = lazy {
    RecentDao_Impl(this)
  }

  private val _ipLocationDao: Lazy<IpLocationDao> = lazy {
    IpLocationDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(10,
        "68ff97f16475dcdee572d411968fc80c", "3e9ae192d56bcf529221ac8e292d5592") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user` (`email_address` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `country_code` TEXT, `analytics_tracker_id` TEXT, `is_impact_user` INTEGER, `one_signal_id_synchronised_status` TEXT, `is_user_password_exist` INTEGER, `customer_type` TEXT, `profile_assigned` INTEGER, `profile_activated` INTEGER, `esim_current_location_country_code` TEXT, `flex_balance` REAL, `esim_state` TEXT, `early_signup_banner` INTEGER, `total_plan_size` INTEGER, `is_paid_user` INTEGER, `user_numbers_json` TEXT, PRIMARY KEY(`email_address`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `deep_links_status_entity` (`deep_link_route` TEXT NOT NULL, `deep_link_param` TEXT NOT NULL, PRIMARY KEY(`deep_link_route`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tracker_id` TEXT NOT NULL DEFAULT '', `contact_id` TEXT NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `formatted_phone_number` TEXT NOT NULL, `sip_user_name` TEXT NOT NULL DEFAULT '')")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tracker_id` TEXT NOT NULL DEFAULT '', `target_id` INTEGER NOT NULL, `call_state` TEXT NOT NULL, `call_progress_state` TEXT NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `a_number` TEXT NOT NULL DEFAULT '', `isR2R` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ip_location` (`country_code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `ip` TEXT NOT NULL, `is_current_location` INTEGER NOT NULL, PRIMARY KEY(`country_code`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68ff97f16475dcdee572d411968fc80c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `user`")
        connection.execSQL("DROP TABLE IF EXISTS `deep_links_status_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `favorites`")
        connection.execSQL("DROP TABLE IF EXISTS `recent`")
        connection.execSQL("DROP TABLE IF EXISTS `ip_location`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsUser: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUser.put("email_address", TableInfo.Column("email_address", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("analytics_tracker_id", TableInfo.Column("analytics_tracker_id", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("is_impact_user", TableInfo.Column("is_impact_user", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("one_signal_id_synchronised_status",
            TableInfo.Column("one_signal_id_synchronised_status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("is_user_password_exist", TableInfo.Column("is_user_password_exist",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("customer_type", TableInfo.Column("customer_type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("profile_assigned", TableInfo.Column("profile_assigned", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("profile_activated", TableInfo.Column("profile_activated", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("esim_current_location_country_code",
            TableInfo.Column("esim_current_location_country_code", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("flex_balance", TableInfo.Column("flex_balance", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("esim_state", TableInfo.Column("esim_state", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("early_signup_banner", TableInfo.Column("early_signup_banner", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("total_plan_size", TableInfo.Column("total_plan_size", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("is_paid_user", TableInfo.Column("is_paid_user", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("user_numbers_json", TableInfo.Column("user_numbers_json", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = read(connection, "user")
        if (!_infoUser.equals(_existingUser)) {
          return ValidationResult(false, """
              |user(com.bratevo.bratevo.data.database.entities.UserEntity).
              | Expected:
              |${_infoUser}
              | Found:
              |${_existingUser}
              """.trimMargin())
        }
        val _columnsDeepLinksStatusEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDeepLinksStatusEntity.put("deep_link_route", TableInfo.Column("deep_link_route",
            "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeepLinksStatusEntity.put("deep_link_param", TableInfo.Column("deep_link_param",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeepLinksStatusEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDeepLinksStatusEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDeepLinksStatusEntity: TableInfo = TableInfo("deep_links_status_entity",
            _columnsDeepLinksStatusEntity, _foreignKeysDeepLinksStatusEntity,
            _indicesDeepLinksStatusEntity)
        val _existingDeepLinksStatusEntity: TableInfo = read(connection, "deep_links_status_entity")
        if (!_infoDeepLinksStatusEntity.equals(_existingDeepLinksStatusEntity)) {
          return ValidationResult(false, """
              |deep_links_status_entity(com.bratevo.bratevo.data.database.entities.DeepLinkEntity).
              | Expected:
              |${_infoDeepLinksStatusEntity}
              | Found:
              |${_existingDeepLinksStatusEntity}
              """.trimMargin())
        }
        val _columnsFavorites: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFavorites.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("tracker_id", TableInfo.Column("tracker_id", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("contact_id", TableInfo.Column("contact_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("phone_number", TableInfo.Column("phone_number", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("formatted_phone_number", TableInfo.Column("formatted_phone_number",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("sip_user_name", TableInfo.Column("sip_user_name", "TEXT", true, 0,
            "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavorites: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavorites: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavorites: TableInfo = TableInfo("favorites", _columnsFavorites,
            _foreignKeysFavorites, _indicesFavorites)
        val _existingFavorites: TableInfo = read(connection, "favorites")
        if (!_infoFavorites.equals(_existingFavorites)) {
          return ValidationResult(false, """
              |favorites(com.bratevo.bratevo.data.database.entities.FavoritesEntity).
              | Expected:
              |${_infoFavorites}
              | Found:
              |${_existingFavorites}
              """.trimMargin())
        }
        val _columnsRecent: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRecent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecent.put("tracker_id", TableInfo.Column("tracker_id", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecent.put("target_id", TableInfo.Column("target_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecent.put("call_state", TableInfo.Column("call_state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecent.put("call_progress_state", TableInfo.Column("call_progress_state", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecent.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecent.put("phone_number", TableInfo.Column("phone_number", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecent.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecent.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecent.put("a_number", TableInfo.Column("a_number", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecent.put("isR2R", TableInfo.Column("isR2R", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecent: TableInfo = TableInfo("recent", _columnsRecent, _foreignKeysRecent,
            _indicesRecent)
        val _existingRecent: TableInfo = read(connection, "recent")
        if (!_infoRecent.equals(_existingRecent)) {
          return ValidationResult(false, """
              |recent(com.bratevo.bratevo.data.database.entities.RecentEntity).
              | Expected:
              |${_infoRecent}
              | Found:
              |${_existingRecent}
              """.trimMargin())
        }
        val _columnsIpLocation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsIpLocation.put("country_code", TableInfo.Column("country_code", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIpLocation.put("country_name", TableInfo.Column("country_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIpLocation.put("ip", TableInfo.Column("ip", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIpLocation.put("is_current_location", TableInfo.Column("is_current_location",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIpLocation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesIpLocation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoIpLocation: TableInfo = TableInfo("ip_location", _columnsIpLocation,
            _foreignKeysIpLocation, _indicesIpLocation)
        val _existingIpLocation: TableInfo = read(connection, "ip_location")
        if (!_infoIpLocation.equals(_existingIpLocation)) {
          return ValidationResult(false, """
              |ip_location(com.bratevo.bratevo.data.database.entities.IpLocationEntity).
              | Expected:
              |${_infoIpLocation}
              | Found:
              |${_existingIpLocation}
              """.trimMargin())
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "deep_links_status_entity",
        "favorites", "recent", "ip_location")
  }

  public override fun clearAllTables() {
    super.performClear(false, "user", "deep_links_status_entity", "favorites", "recent",
        "ip_location")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.requiredConverters)
    _typeConvertersMap.put(DeepLinksDao::class, DeepLinksDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavoritesDao::class, FavoritesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecentDao::class, RecentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IpLocationDao::class, IpLocationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(BratevoDatabase_AutoMigration_1_2_Impl())
    _autoMigrations.add(BratevoDatabase_AutoMigration_2_3_Impl())
    _autoMigrations.add(BratevoDatabase_AutoMigration_3_4_Impl())
    _autoMigrations.add(BratevoDatabase_AutoMigration_4_5_Impl())
    _autoMigrations.add(BratevoDatabase_AutoMigration_5_6_Impl())
    _autoMigrations.add(BratevoDatabase_AutoMigration_7_8_Impl())
    _autoMigrations.add(BratevoDatabase_AutoMigration_8_9_Impl())
    _autoMigrations.add(BratevoDatabase_AutoMigration_9_10_Impl())
    return _autoMigrations
  }

  public override val userDao: UserDao
    get() = _userDao.value

  public override val deepLinksDao: DeepLinksDao
    get() = _deepLinksDao.value

  public override val favoritesDao: FavoritesDao
    get() = _favoritesDao.value

  public override val recentDao: RecentDao
    get() = _recentDao.value

  public override val ipLocationDao: IpLocationDao
    get() = _ipLocationDao.value
}

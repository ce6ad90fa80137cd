/*
 * Implements IpLocationDao with suspending Room calls, each of which prepares, binds and closes
 * one SQLite statement. Inserts go through an adapter built in the constructor, which writes the
 * boolean current-location flag as 1 or 0. The read query turns the flag back into a boolean, and
 * any nonzero value counts as true. Both writes run through performSuspending as transactional
 * writes, while the read runs read-only, so every method must be called from a coroutine.
 */
package com.bratevo.bratevo.data.database.entities.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bratevo.bratevo.data.database.entities.IpLocationEntity

import kotlin.reflect.KClass

@Suppress("ktlint", "detekt")
public class IpLocationDao_Impl(
  __db: RoomDatabase,
) : IpLocationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfIpLocationEntity: EntityInsertAdapter<IpLocationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfIpLocationEntity = object : EntityInsertAdapter<IpLocationEntity>() {
      // The flag is written as an integer because the queries compare is_current_location with 1
      // and 0.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ip_location` (`country_code`,`country_name`,`ip`,`is_current_location`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, `entity`: IpLocationEntity) {
        statement.bindText(1, `entity`.countryCode)
        statement.bindText(2, `entity`.countryName)
        statement.bindText(3, `entity`.ip)
        val _tmp: Int = if (`entity`.isCurrentLocation) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
  }

  public override suspend fun insertIpLocation(ipLocation: IpLocationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIpLocationEntity.insert(_connection, ipLocation)
  }

  public override suspend fun getIpLocationByIp(): IpLocationEntity? {
    val _sql: String = "SELECT * FROM ip_location where is_current_location = 1"
    // The flags mark this as a read-only call outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfCountryName: Int = getColumnIndexOrThrow(_stmt, "country_name")
        val _columnIndexOfIp: Int = getColumnIndexOrThrow(_stmt, "ip")
        val _columnIndexOfIsCurrentLocation: Int = getColumnIndexOrThrow(_stmt, "is_current_location")
        val _result: IpLocationEntity?
        if (_stmt.step()) {
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpCountryName: String
          _tmpCountryName = _stmt.getText(_columnIndexOfCountryName)
          val _tmpIp: String
          _tmpIp = _stmt.getText(_columnIndexOfIp)
          val _tmpIsCurrentLocation: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCurrentLocation).toInt()
          _tmpIsCurrentLocation = _tmp != 0
          _result = com.bratevo.bratevo.data.database.entities.IpLocationEntity(_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIsCurrentLocation)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Rows whose country_code equals the argument keep their flag. For example, with DE and FR rows
   * both at 1, calling this with "FR" sets DE to 0, so getIpLocationByIp then finds only the FR
   * row.
   */
  public override suspend fun updateOtherLocations(countryCode: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE ip_location SET is_current_location = 0 WHERE country_code != ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, countryCode)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

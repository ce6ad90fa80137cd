/*
 * Implements RecentDao against a RoomDatabase, mapping each RecentEntity field to a column of the
 * recent table and back. An insert adapter built in the constructor binds all eleven fields,
 * converting the date through DateConverter and the nullable isR2R flag to 1, 0 or NULL. getRecent
 * reverses those conversions for every row it returns. The writes use performBlocking as
 * transactions on the calling thread, while getRecent is a createFlow that queries again whenever
 * the recent table changes.
 */
package com.bratevo.bratevo.data.database.entities.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.bratevo.bratevo.data.database.entities.RecentEntity
import com.bratevo.bratevo.data.database.typeconverters.DateConverter

import java.util.Date

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("ktlint", "detekt")
public class RecentDao_Impl(
  __db: RoomDatabase,
) : RecentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRecentEntity: EntityInsertAdapter<RecentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfRecentEntity = object : EntityInsertAdapter<RecentEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so an entity with a zero id is not written with
      // the literal key 0. A nonzero id is written as given, and under OR REPLACE any row that
      // conflicts with it is removed first.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `recent` (`id`,`tracker_id`,`target_id`,`call_state`,`call_progress_state`,`name`,`phone_number`,`date`,`duration`,`a_number`,`isR2R`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, `entity`: RecentEntity) {
        statement.bindLong(1, `entity`.id.toLong())
        statement.bindText(2, `entity`.trackerId)
        statement.bindLong(3, `entity`.targetId.toLong())
        statement.bindText(4, `entity`.callState)
        statement.bindText(5, `entity`.callProgressState)
        statement.bindText(6, `entity`.name)
        statement.bindText(7, `entity`.phoneNumber)
        // The date is stored as the Long that DateConverter.fromDate returns, and getRecent reads
        // it back through toDate.
        statement.bindLong(8, dateConverter.fromDate(`entity`.date))
        statement.bindLong(9, `entity`.duration.toLong())
        statement.bindText(10, `entity`.aNumber)
        // Null stays distinct from false: null binds SQL NULL, true binds 1 and false binds 0.
        val _tmpIsR2R: Int? = `entity`.isR2R?.let { if (it) 1 else 0 }
        if (_tmpIsR2R == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpIsR2R.toLong())
        }
      }
    }
  }

  /**
   * This is declared after the init block but only read inside bind, which runs after
   * construction, so the adapter never sees it uninitialised.
   */
  private val dateConverter: DateConverter = DateConverter()

  public override fun insertRecent(recentEntity: RecentEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfRecentEntity.insert(_connection, recentEntity)
  }

  public override fun getRecent(trackerId: String): Flow<List<RecentEntity>> {
    val _sql: String = "Select * from recent where tracker_id = ?"
    // The flow emits an empty list when the tracker has no rows, and emits again after any insert,
    // delete or update on recent.
    return createFlow(__db, false, arrayOf("recent")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, trackerId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTrackerId: Int = getColumnIndexOrThrow(_stmt, "tracker_id")
        val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "target_id")
        val _columnIndexOfCallState: Int = getColumnIndexOrThrow(_stmt, "call_state")
        val _columnIndexOfCallProgressState: Int = getColumnIndexOrThrow(_stmt, "call_progress_state")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfANumber: Int = getColumnIndexOrThrow(_stmt, "a_number")
        val _columnIndexOfIsR2R: Int = getColumnIndexOrThrow(_stmt, "isR2R")
        val _result: MutableList<RecentEntity> = mutableListOf()
        // Each row becomes one RecentEntity and is appended in the order the query returns the
        // rows.
        while (_stmt.step()) {
          val _item: RecentEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTrackerId: String
          _tmpTrackerId = _stmt.getText(_columnIndexOfTrackerId)
          val _tmpTargetId: Int
          _tmpTargetId = _stmt.getLong(_columnIndexOfTargetId).toInt()
          val _tmpCallState: String
          _tmpCallState = _stmt.getText(_columnIndexOfCallState)
          val _tmpCallProgressState: String
          _tmpCallProgressState = _stmt.getText(_columnIndexOfCallProgressState)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPhoneNumber: String
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpDate: Date
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfDate)
          _tmpDate = dateConverter.toDate(_tmp)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpANumber: String
          _tmpANumber = _stmt.getText(_columnIndexOfANumber)
          val _tmpIsR2R: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsR2R)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsR2R).toInt()
          }
          _tmpIsR2R = _tmp_2?.let { it != 0 }
          _item = RecentEntity(_tmpId,_tmpTrackerId,_tmpTargetId,_tmpCallState,_tmpCallProgressState,_tmpName,_tmpPhoneNumber,_tmpDate,_tmpDuration,_tmpANumber,_tmpIsR2R)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteRecent(id: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE from recent where id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The id arrives as a String and is bound as text for the comparison with the id column.
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun updateRecent(
    phoneNumber: String,
    name: String,
    targetId: Int,
    trackerId: String,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE recent SET name = ?, target_id = ? WHERE phone_number = ? AND tracker_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The indexes follow the placeholder order in the SQL (name, targetId, phoneNumber,
      // trackerId), not the parameter order of the method.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      _argIndex = 2
      _stmt.bindLong(_argIndex, targetId.toLong())
      _argIndex = 3
      _stmt.bindText(_argIndex, phoneNumber)
      _argIndex = 4
      _stmt.bindText(_argIndex, trackerId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

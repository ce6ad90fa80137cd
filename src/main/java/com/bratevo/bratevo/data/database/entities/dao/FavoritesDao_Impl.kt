/*
 * Reads and writes the favorites table through a RoomDatabase, preparing one SQLite statement per
 * call. Writes and the single-row lookup block the calling thread through performBlocking, and
 * writes run inside a transaction. getFavorites instead returns a Flow that runs its query again
 * when the table changes. Every statement is closed in a finally block, so a failed bind or step
 * still releases it. Both read paths share readFavorites, which maps rows to entities by column
 * name.
 */
package com.bratevo.bratevo.data.database.entities.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.bratevo.bratevo.data.database.entities.FavoritesEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("ktlint", "detekt")
public class FavoritesDao_Impl(
  __db: RoomDatabase,
) : FavoritesDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert; its query and its bind must list the seven
   * columns in the same order.
   */
  private val __insertAdapterOfFavoritesEntity: EntityInsertAdapter<FavoritesEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFavoritesEntity = object : EntityInsertAdapter<FavoritesEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `favorites` (`id`,`tracker_id`,`contact_id`,`name`,`phone_number`,`formatted_phone_number`,`sip_user_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, `entity`: FavoritesEntity) {
        // A non-zero id names an existing key, and OR REPLACE then replaces that row instead of
        // failing on the key conflict.
        statement.bindLong(1, `entity`.id.toLong())
        statement.bindText(2, `entity`.trackerId)
        statement.bindText(3, `entity`.contactId)
        statement.bindText(4, `entity`.name)
        statement.bindText(5, `entity`.phoneNumber)
        statement.bindText(6, `entity`.formattedPhoneNumber)
        statement.bindText(7, `entity`.sipUserName)
      }
    }
  }

  /**
   * The arguments false and true ask for a writable connection inside a transaction.
   */
  public override fun insertFavorite(favoritesEntity: FavoritesEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfFavoritesEntity.insert(_connection, favoritesEntity)
  }

  public override fun getFavorite(id: String): FavoritesEntity? {
    val _sql: String = "SELECT * from favorites where id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _result: List<FavoritesEntity> = readFavorites(_stmt)
        // Returns null when no row matches; the query has no LIMIT, so every matching row is read
        // before the first is kept.
        _result.firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getFavorites(trackerId: String): Flow<List<FavoritesEntity>> {
    val _sql: String = "SELECT * from favorites where tracker_id = ?"
    // Runs the query again on any change to favorites.
    return createFlow(__db, false, arrayOf("favorites")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, trackerId)
        // The list is empty, not null, when the tracker has no favorites.
        readFavorites(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteFavorite(id: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE from favorites where id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // Deleting an id that does not exist changes nothing and raises no error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun updateFavorite(
    id: Int,
    name: String,
    contactId: String,
    trackerId: String,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE favorites SET name = ?, contact_id = ? WHERE id = ? AND tracker_id = ?"
    // Placeholders are bound in SQL order (name, contact_id, id, tracker_id), which differs from
    // the parameter order; a row changes only when both its id and its tracker_id match.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      _argIndex = 2
      _stmt.bindText(_argIndex, contactId)
      _argIndex = 3
      _stmt.bindLong(_argIndex, id.toLong())
      _argIndex = 4
      _stmt.bindText(_argIndex, trackerId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun readFavorites(_stmt: SQLiteStatement): List<FavoritesEntity> {
    // SELECT * gives no fixed column order, so each index is looked up by name once before the
    // loop; a missing column throws here rather than partway through reading rows.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfTrackerId: Int = getColumnIndexOrThrow(_stmt, "tracker_id")
    val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contact_id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phone_number")
    val _columnIndexOfFormattedPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "formatted_phone_number")
    val _columnIndexOfSipUserName: Int = getColumnIndexOrThrow(_stmt, "sip_user_name")
    val _result: MutableList<FavoritesEntity> = mutableListOf()
    while (_stmt.step()) {
      // The arguments are positional and must follow FavoritesEntity's constructor order; the id
      // is read as a Long and narrowed to Int.
      val _item = FavoritesEntity(
        _stmt.getLong(_columnIndexOfId).toInt(),
        _stmt.getText(_columnIndexOfTrackerId),
        _stmt.getText(_columnIndexOfContactId),
        _stmt.getText(_columnIndexOfName),
        _stmt.getText(_columnIndexOfPhoneNumber),
        _stmt.getText(_columnIndexOfFormattedPhoneNumber),
        _stmt.getText(_columnIndexOfSipUserName)
      )
      _result.add(_item)
    }
    return _result
  }

  public companion object {
    /**
     * The list is empty because no column in these queries needs a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/*
 * Carries out the DeepLinksDao operations on a RoomDatabase, preparing one SQLite statement per
 * operation. The insert adapter is built once in the constructor and binds an entity's route and
 * param into an INSERT OR REPLACE statement. insert and deleteAll run through performBlocking as
 * writes inside a transaction on the calling thread. getInProcessDeepLink wraps its query in
 * createFlow, so Room runs the query again whenever deep_links_status_entity changes.
 */
package com.bratevo.bratevo.data.database.entities.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.bratevo.bratevo.data.database.entities.DeepLinkEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("ktlint", "detekt")
public class DeepLinksDao_Impl(
  __db: RoomDatabase,
) : DeepLinksDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDeepLinkEntity: EntityInsertAdapter<DeepLinkEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDeepLinkEntity = object : EntityInsertAdapter<DeepLinkEntity>() {
      // The placeholders take route first and param second, matching the two bind calls below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `deep_links_status_entity` (`deep_link_route`,`deep_link_param`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, `entity`: DeepLinkEntity) {
        statement.bindText(1, `entity`.deepLinkRoute)
        statement.bindText(2, `entity`.deepLinkParam)
      }
    }
  }

  public override fun insert(deepLinkEntity: DeepLinkEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDeepLinkEntity.insert(_connection, deepLinkEntity)
  }

  public override fun getInProcessDeepLink(): Flow<DeepLinkEntity?> {
    val _sql: String = "SELECT * from deep_links_status_entity"
    // createFlow watches the named table, so each write through insert or deleteAll leads to a
    // fresh emission.
    return createFlow(__db, false, arrayOf("deep_links_status_entity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDeepLinkRoute: Int = getColumnIndexOrThrow(_stmt, "deep_link_route")
        val _columnIndexOfDeepLinkParam: Int = getColumnIndexOrThrow(_stmt, "deep_link_param")
        val _result: DeepLinkEntity?
        if (_stmt.step()) {
          val _tmpDeepLinkRoute: String
          _tmpDeepLinkRoute = _stmt.getText(_columnIndexOfDeepLinkRoute)
          val _tmpDeepLinkParam: String
          _tmpDeepLinkParam = _stmt.getText(_columnIndexOfDeepLinkParam)
          _result = com.bratevo.bratevo.data.database.entities.DeepLinkEntity(_tmpDeepLinkRoute,_tmpDeepLinkParam)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE from deep_links_status_entity"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

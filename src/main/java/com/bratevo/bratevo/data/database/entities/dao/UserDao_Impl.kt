/*
 * Maps a single Room table, user, to and from UserEntity objects and runs the reads and writes
 * declared by UserDao against the RoomDatabase passed in. Writes go through performBlocking or
 * performSuspending on a writable connection inside a transaction. Reads use a read-only
 * connection, and getUser wraps its query in createFlow so the query runs again when the user
 * table changes. Apart from insertUser, which goes through the insert adapter, each method
 * prepares one SQLiteStatement, binds parameters by 1-based position, steps it and closes it in a
 * finally block. Booleans are stored as 1 or 0, the Float balance as a double and nullable values
 * as SQL NULL, and reads reverse those mappings. None of the UPDATE, DELETE or SELECT statements
 * has a WHERE clause, so writes touch every row and reads take whichever row SQLite yields first.
 */
package com.bratevo.bratevo.data.database.entities.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bratevo.bratevo.data.database.entities.UserEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Keeps no mutable state of its own: apart from the database handle, its only field is the insert
 * adapter, which is built once when the instance is constructed.
 */
public class UserDao_Impl(
    private val __db: RoomDatabase,
) : UserDao {
    /**
     * Reused by every insertUser call. The column list in createQuery and the slot numbers in bind
     * must stay in step, because parameter N in bind fills the Nth column named in the INSERT.
     */
    private val __insertAdapterOfUserEntity: EntityInsertAdapter<UserEntity> = object :
        EntityInsertAdapter<UserEntity>() {
        // INSERT OR REPLACE means that when the new row clashes with an existing one on a
        // primary-key or unique constraint, SQLite deletes the old row and inserts this one, so a
        // repeated insert for the same key overwrites instead of failing. The 18 placeholders line
        // up with the 18 listed columns, in order.
        public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user` (`email_address`,`first_name`,`last_name`,`country_code`,`analytics_tracker_id`,`is_impact_user`,`one_signal_id_synchronised_status`,`is_user_password_exist`,`customer_type`,`profile_assigned`,`profile_activated`,`esim_current_location_country_code`,`flex_balance`,`esim_state`,`early_signup_banner`,`total_plan_size`,`is_paid_user`,`user_numbers_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Binds each UserEntity field to its 1-based slot. Non-null strings bind directly. Each
        // nullable field is read once into a local, null-checked, then bound either as NULL or as
        // its value, so a missing value is stored as NULL rather than as a default.
        public override fun bind(statement: SQLiteStatement, entity: UserEntity) {
            // The first three fields are non-null String, since bindText accepts them without a
            // check, so they have no NULL branch.
            statement.bindText(1, entity.emailAddress)
            statement.bindText(2, entity.firstName)
            statement.bindText(3, entity.lastName)
            val _tmpCountryCode: String? = entity.countryCode
            if (_tmpCountryCode == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpCountryCode)
            }
            val _tmpAnalyticsTrackerId: String? = entity.analyticsTrackerId
            if (_tmpAnalyticsTrackerId == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpAnalyticsTrackerId)
            }
            // A nullable Boolean maps to three states: true binds 1, false binds 0 and null binds
            // NULL. The read side turns any nonzero integer back into true.
            val _tmp: Int? = entity.isImpactUser?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, _tmp.toLong())
            }
            val _tmpOneSignalSyncIdStatus: String? = entity.oneSignalSyncIdStatus
            if (_tmpOneSignalSyncIdStatus == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpOneSignalSyncIdStatus)
            }
            val _tmp_1: Int? = entity.isUserPasswordExist?.let { if (it) 1 else 0 }
            if (_tmp_1 == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, _tmp_1.toLong())
            }
            val _tmpCustomerType: String? = entity.customerType
            if (_tmpCustomerType == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpCustomerType)
            }
            val _tmp_2: Int? = entity.profileAssigned?.let { if (it) 1 else 0 }
            if (_tmp_2 == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmp_2.toLong())
            }
            val _tmp_3: Int? = entity.profileActivated?.let { if (it) 1 else 0 }
            if (_tmp_3 == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, _tmp_3.toLong())
            }
            val _tmpESIMCurrentLocationCountryCode: String? =
                entity.eSIMCurrentLocationCountryCode
            if (_tmpESIMCurrentLocationCountryCode == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpESIMCurrentLocationCountryCode)
            }
            // The Float widens to Double for binding. For example, 0.1f is stored as
            // 0.10000000149011612, and the read path narrows it back with toFloat, which restores
            // 0.1f exactly.
            val _tmpFlexBalance: Float? = entity.flexBalance
            if (_tmpFlexBalance == null) {
                statement.bindNull(13)
            } else {
                statement.bindDouble(13, _tmpFlexBalance.toDouble())
            }
            val _tmpEsimState: String? = entity.esimState
            if (_tmpEsimState == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpEsimState)
            }
            val _tmp_4: Int? = entity.earlySignupBanner?.let { if (it) 1 else 0 }
            if (_tmp_4 == null) {
                statement.bindNull(15)
            } else {
                statement.bindLong(15, _tmp_4.toLong())
            }
            // Int widens to Long without loss here; range only matters on the way back, where
            // getLong is narrowed with toInt.
            val _tmpTotalPlanSize: Int? = entity.totalPlanSize
            if (_tmpTotalPlanSize == null) {
                statement.bindNull(16)
            } else {
                statement.bindLong(16, _tmpTotalPlanSize.toLong())
            }
            val _tmp_5: Int? = entity.isPaidUser?.let { if (it) 1 else 0 }
            if (_tmp_5 == null) {
                statement.bindNull(17)
            } else {
                statement.bindLong(17, _tmp_5.toLong())
            }
            // Stored as plain text. Nothing in this class parses or validates the JSON, so
            // malformed text is written and read back unchanged.
            val _tmpUserNumbersJson: String? = entity.userNumbersJson
            if (_tmpUserNumbersJson == null) {
                statement.bindNull(18)
            } else {
                statement.bindText(18, _tmpUserNumbersJson)
            }
        }
    }

    /**
     * Runs the adapter's INSERT OR REPLACE on a writable connection inside a transaction
     * (isReadOnly false, inTransaction true). It blocks the calling thread until the write
     * completes.
     */
    public override fun insertUser(userEntity: UserEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfUserEntity.insert(_connection, userEntity)
    }

    /**
     * Returns a Flow that runs the query when collected and again whenever Room marks the user
     * table as changed, such as after insertUser, any update or clearUserTable on this database.
     * Each emission is the first row mapped to UserEntity, or null when the table is empty.
     */
    public override fun getUser(): Flow<UserEntity?> {
        // Select * returns columns in table-definition order, not necessarily the INSERT order, so
        // each index is looked up by name below instead of being assumed.
        val _sql: String = "Select * from user"
        // The false argument keeps the query outside a transaction, and the array lists the tables
        // whose changes make the flow run the query again.
        return createFlow(__db, false, arrayOf("user")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // getColumnIndexOrThrow throws if a named column is missing from the result, for
                // example after a schema change drops or renames it. The finally block still
                // closes the statement in that case.
                val _columnIndexOfEmailAddress: Int = getColumnIndexOrThrow(_stmt, "email_address")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
                val _columnIndexOfAnalyticsTrackerId: Int = getColumnIndexOrThrow(_stmt, "analytics_tracker_id")
                val _columnIndexOfIsImpactUser: Int = getColumnIndexOrThrow(_stmt, "is_impact_user")
                val _columnIndexOfOneSignalSyncIdStatus: Int = getColumnIndexOrThrow(_stmt, "one_signal_id_synchronised_status")
                val _columnIndexOfIsUserPasswordExist: Int = getColumnIndexOrThrow(_stmt, "is_user_password_exist")
                val _columnIndexOfCustomerType: Int = getColumnIndexOrThrow(_stmt, "customer_type")
                val _columnIndexOfProfileAssigned: Int = getColumnIndexOrThrow(_stmt, "profile_assigned")
                val _columnIndexOfProfileActivated: Int = getColumnIndexOrThrow(_stmt, "profile_activated")
                val _columnIndexOfESIMCurrentLocationCountryCode: Int = getColumnIndexOrThrow(_stmt, "esim_current_location_country_code")
                val _columnIndexOfFlexBalance: Int = getColumnIndexOrThrow(_stmt, "flex_balance")
                val _columnIndexOfEsimState: Int = getColumnIndexOrThrow(_stmt, "esim_state")
                val _columnIndexOfEarlySignupBanner: Int = getColumnIndexOrThrow(_stmt, "early_signup_banner")
                val _columnIndexOfTotalPlanSize: Int = getColumnIndexOrThrow(_stmt, "total_plan_size")
                val _columnIndexOfIsPaidUser: Int = getColumnIndexOrThrow(_stmt, "is_paid_user")
                val _columnIndexOfUserNumbersJson: Int = getColumnIndexOrThrow(_stmt, "user_numbers_json")
                // Only one step is taken, so only the first row is mapped and any later rows are
                // ignored. With no ORDER BY, SQLite decides which row comes first. When step
                // returns false the table is empty and the result is null.
                val _result: UserEntity? = if (_stmt.step()) {
                    val _tmpEmailAddress: String
                    // email_address, first_name and last_name are read with no isNull check
                    // because the locals, and the UserEntity arguments they feed, are non-null
                    // String.
                    _tmpEmailAddress = _stmt.getText(_columnIndexOfEmailAddress)
                    val _tmpFirstName: String
                    _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    val _tmpCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfCountryCode)) {
                        _tmpCountryCode = null
                    } else {
                        _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                    }
                    val _tmpAnalyticsTrackerId: String?
                    if (_stmt.isNull(_columnIndexOfAnalyticsTrackerId)) {
                        _tmpAnalyticsTrackerId = null
                    } else {
                        _tmpAnalyticsTrackerId = _stmt.getText(_columnIndexOfAnalyticsTrackerId)
                    }
                    // Booleans are read in two stages. First the column becomes Int?, with NULL
                    // staying null; then any nonzero value becomes true. So a stored 1 or 5 reads
                    // as true, 0 as false and NULL as null.
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfIsImpactUser)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfIsImpactUser).toInt()
                    }
                    val _tmpIsImpactUser: Boolean?
                    val _tmp_1: Int? = _tmp
                    _tmpIsImpactUser = if (_tmp_1 == null) {
                        null
                    } else {
                        _tmp_1 != 0
                    }
                    val _tmpOneSignalSyncIdStatus: String?
                    if (_stmt.isNull(_columnIndexOfOneSignalSyncIdStatus)) {
                        _tmpOneSignalSyncIdStatus = null
                    } else {
                        _tmpOneSignalSyncIdStatus = _stmt.getText(_columnIndexOfOneSignalSyncIdStatus)
                    }
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfIsUserPasswordExist)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsUserPasswordExist).toInt()
                    }
                    val _tmpIsUserPasswordExist: Boolean?
                    val _tmp_3: Int? = _tmp_2
                    _tmpIsUserPasswordExist = if (_tmp_3 == null) {
                        null
                    } else {
                        _tmp_3 != 0
                    }
                    val _tmpCustomerType: String?
                    if (_stmt.isNull(_columnIndexOfCustomerType)) {
                        _tmpCustomerType = null
                    } else {
                        _tmpCustomerType = _stmt.getText(_columnIndexOfCustomerType)
                    }
                    val _tmp_4: Int?
                    if (_stmt.isNull(_columnIndexOfProfileAssigned)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getLong(_columnIndexOfProfileAssigned).toInt()
                    }
                    val _tmpProfileAssigned: Boolean?
                    val _tmp_5: Int? = _tmp_4
                    _tmpProfileAssigned = if (_tmp_5 == null) {
                        null
                    } else {
                        _tmp_5 != 0
                    }
                    val _tmp_6: Int?
                    if (_stmt.isNull(_columnIndexOfProfileActivated)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getLong(_columnIndexOfProfileActivated).toInt()
                    }
                    val _tmpProfileActivated: Boolean?
                    val _tmp_7: Int? = _tmp_6
                    _tmpProfileActivated = if (_tmp_7 == null) {
                        null
                    } else {
                        _tmp_7 != 0
                    }
                    val _tmpESIMCurrentLocationCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfESIMCurrentLocationCountryCode)) {
                        _tmpESIMCurrentLocationCountryCode = null
                    } else {
                        _tmpESIMCurrentLocationCountryCode = _stmt.getText(_columnIndexOfESIMCurrentLocationCountryCode)
                    }
                    val _tmpFlexBalance: Float?
                    if (_stmt.isNull(_columnIndexOfFlexBalance)) {
                        _tmpFlexBalance = null
                    } else {
                        // The REAL column is read as Double and then narrowed. A value stored with
                        // more precision than Float holds, such as 0.123456789, comes back as
                        // 0.12345679.
                        _tmpFlexBalance = _stmt.getDouble(_columnIndexOfFlexBalance).toFloat()
                    }
                    val _tmpEsimState: String?
                    if (_stmt.isNull(_columnIndexOfEsimState)) {
                        _tmpEsimState = null
                    } else {
                        _tmpEsimState = _stmt.getText(_columnIndexOfEsimState)
                    }
                    val _tmp_8: Int?
                    if (_stmt.isNull(_columnIndexOfEarlySignupBanner)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getLong(_columnIndexOfEarlySignupBanner).toInt()
                    }
                    val _tmpEarlySignupBanner: Boolean?
                    val _tmp_9: Int? = _tmp_8
                    _tmpEarlySignupBanner = if (_tmp_9 == null) {
                        null
                    } else {
                        _tmp_9 != 0
                    }
                    val _tmpTotalPlanSize: Int?
                    if (_stmt.isNull(_columnIndexOfTotalPlanSize)) {
                        _tmpTotalPlanSize = null
                    } else {
                        // getLong followed by toInt keeps only the low 32 bits, so a stored
                        // 2147483648 reads as -2147483648. Values written through this class come
                        // from an Int and stay in range.
                        _tmpTotalPlanSize = _stmt.getLong(_columnIndexOfTotalPlanSize).toInt()
                    }
                    val _tmp_10: Int?
                    if (_stmt.isNull(_columnIndexOfIsPaidUser)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(_columnIndexOfIsPaidUser).toInt()
                    }
                    val _tmpIsPaidUser: Boolean?
                    val _tmp_11: Int? = _tmp_10
                    _tmpIsPaidUser = if (_tmp_11 == null) {
                        null
                    } else {
                        _tmp_11 != 0
                    }
                    val _tmpUserNumbersJson: String?
                    if (_stmt.isNull(_columnIndexOfUserNumbersJson)) {
                        _tmpUserNumbersJson = null
                    } else {
                        _tmpUserNumbersJson = _stmt.getText(_columnIndexOfUserNumbersJson)
                    }
                    // The arguments are positional and must follow UserEntity's constructor order.
                    // Swapping two neighbours of the same type, such as first and last name, would
                    // still compile but would put each value in the wrong field.
                    UserEntity(_tmpEmailAddress,_tmpFirstName,_tmpLastName,_tmpCountryCode,_tmpAnalyticsTrackerId,_tmpIsImpactUser,_tmpOneSignalSyncIdStatus,_tmpIsUserPasswordExist,_tmpCustomerType,_tmpProfileAssigned,_tmpProfileActivated,_tmpESIMCurrentLocationCountryCode,_tmpFlexBalance,_tmpEsimState,_tmpEarlySignupBanner,_tmpTotalPlanSize,_tmpIsPaidUser,_tmpUserNumbersJson)
                } else {
                    null
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement whether the mapping succeeded
                // or threw.
                _stmt.close()
            }
        }
    }

    /**
     * One-shot counterpart of getUser with the same row mapping. It suspends instead of emitting
     * repeatedly, runs on a read-only connection outside a transaction (true, false), and returns
     * the first row or null. Any change to the column mapping has to be made in both methods.
     */
    public override suspend fun getUserEntity(): UserEntity? {
        val _sql: String = "Select * from user"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfEmailAddress: Int = getColumnIndexOrThrow(_stmt, "email_address")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
                val _columnIndexOfAnalyticsTrackerId: Int = getColumnIndexOrThrow(_stmt, "analytics_tracker_id")
                val _columnIndexOfIsImpactUser: Int = getColumnIndexOrThrow(_stmt, "is_impact_user")
                val _columnIndexOfOneSignalSyncIdStatus: Int = getColumnIndexOrThrow(_stmt, "one_signal_id_synchronised_status")
                val _columnIndexOfIsUserPasswordExist: Int = getColumnIndexOrThrow(_stmt, "is_user_password_exist")
                val _columnIndexOfCustomerType: Int = getColumnIndexOrThrow(_stmt, "customer_type")
                val _columnIndexOfProfileAssigned: Int = getColumnIndexOrThrow(_stmt, "profile_assigned")
                val _columnIndexOfProfileActivated: Int = getColumnIndexOrThrow(_stmt, "profile_activated")
                val _columnIndexOfESIMCurrentLocationCountryCode: Int = getColumnIndexOrThrow(_stmt, "esim_current_location_country_code")
                val _columnIndexOfFlexBalance: Int = getColumnIndexOrThrow(_stmt, "flex_balance")
                val _columnIndexOfEsimState: Int = getColumnIndexOrThrow(_stmt, "esim_state")
                val _columnIndexOfEarlySignupBanner: Int = getColumnIndexOrThrow(_stmt, "early_signup_banner")
                val _columnIndexOfTotalPlanSize: Int = getColumnIndexOrThrow(_stmt, "total_plan_size")
                val _columnIndexOfIsPaidUser: Int = getColumnIndexOrThrow(_stmt, "is_paid_user")
                val _columnIndexOfUserNumbersJson: Int = getColumnIndexOrThrow(_stmt, "user_numbers_json")
                // Same single-step rule as getUser: the first row only, or null when the table has
                // no rows.
                val _result: UserEntity? = if (_stmt.step()) {
                    val _tmpEmailAddress: String
                    _tmpEmailAddress = _stmt.getText(_columnIndexOfEmailAddress)
                    val _tmpFirstName: String
                    _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    val _tmpCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfCountryCode)) {
                        _tmpCountryCode = null
                    } else {
                        _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                    }
                    val _tmpAnalyticsTrackerId: String?
                    if (_stmt.isNull(_columnIndexOfAnalyticsTrackerId)) {
                        _tmpAnalyticsTrackerId = null
                    } else {
                        _tmpAnalyticsTrackerId = _stmt.getText(_columnIndexOfAnalyticsTrackerId)
                    }
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfIsImpactUser)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfIsImpactUser).toInt()
                    }
                    val _tmpIsImpactUser: Boolean?
                    val _tmp_1: Int? = _tmp
                    _tmpIsImpactUser = if (_tmp_1 == null) {
                        null
                    } else {
                        _tmp_1 != 0
                    }
                    val _tmpOneSignalSyncIdStatus: String?
                    if (_stmt.isNull(_columnIndexOfOneSignalSyncIdStatus)) {
                        _tmpOneSignalSyncIdStatus = null
                    } else {
                        _tmpOneSignalSyncIdStatus = _stmt.getText(_columnIndexOfOneSignalSyncIdStatus)
                    }
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfIsUserPasswordExist)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsUserPasswordExist).toInt()
                    }
                    val _tmpIsUserPasswordExist: Boolean?
                    val _tmp_3: Int? = _tmp_2
                    _tmpIsUserPasswordExist = if (_tmp_3 == null) {
                        null
                    } else {
                        _tmp_3 != 0
                    }
                    val _tmpCustomerType: String?
                    if (_stmt.isNull(_columnIndexOfCustomerType)) {
                        _tmpCustomerType = null
                    } else {
                        _tmpCustomerType = _stmt.getText(_columnIndexOfCustomerType)
                    }
                    val _tmp_4: Int?
                    if (_stmt.isNull(_columnIndexOfProfileAssigned)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getLong(_columnIndexOfProfileAssigned).toInt()
                    }
                    val _tmpProfileAssigned: Boolean?
                    val _tmp_5: Int? = _tmp_4
                    _tmpProfileAssigned = if (_tmp_5 == null) {
                        null
                    } else {
                        _tmp_5 != 0
                    }
                    val _tmp_6: Int?
                    if (_stmt.isNull(_columnIndexOfProfileActivated)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getLong(_columnIndexOfProfileActivated).toInt()
                    }
                    val _tmpProfileActivated: Boolean?
                    val _tmp_7: Int? = _tmp_6
                    _tmpProfileActivated = if (_tmp_7 == null) {
                        null
                    } else {
                        _tmp_7 != 0
                    }
                    val _tmpESIMCurrentLocationCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfESIMCurrentLocationCountryCode)) {
                        _tmpESIMCurrentLocationCountryCode = null
                    } else {
                        _tmpESIMCurrentLocationCountryCode = _stmt.getText(_columnIndexOfESIMCurrentLocationCountryCode)
                    }
                    val _tmpFlexBalance: Float?
                    if (_stmt.isNull(_columnIndexOfFlexBalance)) {
                        _tmpFlexBalance = null
                    } else {
                        _tmpFlexBalance = _stmt.getDouble(_columnIndexOfFlexBalance).toFloat()
                    }
                    val _tmpEsimState: String?
                    if (_stmt.isNull(_columnIndexOfEsimState)) {
                        _tmpEsimState = null
                    } else {
                        _tmpEsimState = _stmt.getText(_columnIndexOfEsimState)
                    }
                    val _tmp_8: Int?
                    if (_stmt.isNull(_columnIndexOfEarlySignupBanner)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getLong(_columnIndexOfEarlySignupBanner).toInt()
                    }
                    val _tmpEarlySignupBanner: Boolean?
                    val _tmp_9: Int? = _tmp_8
                    _tmpEarlySignupBanner = if (_tmp_9 == null) {
                        null
                    } else {
                        _tmp_9 != 0
                    }
                    val _tmpTotalPlanSize: Int?
                    if (_stmt.isNull(_columnIndexOfTotalPlanSize)) {
                        _tmpTotalPlanSize = null
                    } else {
                        _tmpTotalPlanSize = _stmt.getLong(_columnIndexOfTotalPlanSize).toInt()
                    }
                    val _tmp_10: Int?
                    if (_stmt.isNull(_columnIndexOfIsPaidUser)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(_columnIndexOfIsPaidUser).toInt()
                    }
                    val _tmpIsPaidUser: Boolean?
                    val _tmp_11: Int? = _tmp_10
                    _tmpIsPaidUser = if (_tmp_11 == null) {
                        null
                    } else {
                        _tmp_11 != 0
                    }
                    val _tmpUserNumbersJson: String?
                    if (_stmt.isNull(_columnIndexOfUserNumbersJson)) {
                        _tmpUserNumbersJson = null
                    } else {
                        _tmpUserNumbersJson = _stmt.getText(_columnIndexOfUserNumbersJson)
                    }
                    UserEntity(_tmpEmailAddress,_tmpFirstName,_tmpLastName,_tmpCountryCode,_tmpAnalyticsTrackerId,_tmpIsImpactUser,_tmpOneSignalSyncIdStatus,_tmpIsUserPasswordExist,_tmpCustomerType,_tmpProfileAssigned,_tmpProfileActivated,_tmpESIMCurrentLocationCountryCode,_tmpFlexBalance,_tmpEsimState,_tmpEarlySignupBanner,_tmpTotalPlanSize,_tmpIsPaidUser,_tmpUserNumbersJson)
                } else {
                    null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns customer_type from the first row. Null comes back both when the table is empty and
     * when the column is NULL, so a caller cannot tell the two cases apart from the return value.
     */
    public override fun getESimCustomerType(): String? {
        // The index 0 used below refers to the only selected column, so this query and that index
        // must change together.
        val _sql: String = "select customer_type from user"
        // isReadOnly true and inTransaction false: the read runs on a read-only connection with no
        // transaction, and the calling thread blocks until it returns.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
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
     * Follows the same blocking, read-only, first-row pattern as getESimCustomerType, then
     * converts to Boolean. A stored 0 gives false, any other integer gives true, and a NULL column
     * or an empty table gives null.
     */
    public override fun getProfileActivated(): Boolean? {
        val _sql: String = "select profile_activated from user"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Boolean?
                if (_stmt.step()) {
                    val _tmp: Int?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0).toInt()
                    }
                    // let runs only for a non-null value, so NULL passes through as null instead
                    // of being read as false.
                    _result = _tmp?.let { it != 0 }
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
     * Returns esim_state text from the first row. A NULL column and an empty table both give null,
     * and the call blocks the caller.
     */
    public override fun getEsimState(): String? {
        val _sql: String = "select esim_state from user"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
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
     * Returns analytics_tracker_id from the first row, with null meaning either a NULL column or
     * no row at all.
     */
    public override fun getAnalyticsTrackerId(): String? {
        val _sql: String = "select analytics_tracker_id from user"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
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
     * Reads the text that setOneSignalSynchronised writes. Null means either the column is NULL or
     * the table has no rows.
     */
    public override fun getOneSignalSynchronised(): String? {
        val _sql: String = "select one_signal_id_synchronised_status from user"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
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
     * Overwrites country_code, first_name and last_name on every row, because the UPDATE has no
     * WHERE clause. On an empty table it changes nothing and does not insert a row. A null
     * countryCode binds NULL and so clears any stored code instead of keeping it.
     */
    public override fun updateUserMissingInfo(
        countryCode: String?,
        firstName: String,
        lastName: String,
    ): Unit {
        val _sql: String = "update user set country_code = ?, first_name = ?, last_name= ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // _argIndex only names the slot. Slots 1 to 3 follow the order of the SET list.
                var _argIndex: Int = 1
                if (countryCode == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, countryCode)
                }
                _argIndex = 2
                _stmt.bindText(_argIndex, firstName)
                _argIndex = 3
                _stmt.bindText(_argIndex, lastName)
                // step executes the UPDATE. Its return value is not used, because an UPDATE
                // produces no result rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Writes the seven eSIM columns on every row in one blocking write transaction. All parameters
     * are non-null, so this call cannot reset any of those columns to NULL. The booleans become 1
     * or 0 and the Float balance is widened to Double.
     */
    public override fun updateESimInfo(
        customerType: String,
        profileAssigned: Boolean,
        profileActivated: Boolean,
        eSIMCurrentLocationCountryCode: String,
        flexBalance: Float,
        esimState: String,
        totalPlanSize: Int,
    ): Unit {
        val _sql: String = "update user set customer_type = ?, profile_assigned = ?, profile_activated = ?, esim_current_location_country_code = ?, flex_balance = ?, esim_state = ?, total_plan_size = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, customerType)
                _argIndex = 2
                val _tmp: Int = if (profileAssigned) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 3
                val _tmp_1: Int = if (profileActivated) 1 else 0
                _stmt.bindLong(_argIndex, _tmp_1.toLong())
                _argIndex = 4
                _stmt.bindText(_argIndex, eSIMCurrentLocationCountryCode)
                _argIndex = 5
                _stmt.bindDouble(_argIndex, flexBalance.toDouble())
                _argIndex = 6
                _stmt.bindText(_argIndex, esimState)
                _argIndex = 7
                // totalPlanSize widens from Int, so what is stored always fits back into the Int
                // read by getUser.
                _stmt.bindLong(_argIndex, totalPlanSize.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Suspending update of the name, country, email, tracker id and three flag columns on every
     * row, on a writable connection inside a transaction. homeCountryCode is the value written to
     * country_code. As with the other updates, an empty table is left unchanged.
     */
    public override suspend fun updateUserMainInfo(
        firstName: String,
        lastName: String,
        homeCountryCode: String,
        emailAddress: String,
        analyticsTrackerId: String,
        isImpactUser: Boolean,
        isUserPasswordExist: Boolean,
        earlySignupBanner: Boolean,
    ): Unit {
        // Eight placeholders, bound below in SET-list order. Adding a column means adding both a
        // placeholder and a bind at the matching index.
        val _sql: String = "update user set first_name = ?, last_name = ?, country_code = ?, email_address = ?, analytics_tracker_id = ?, is_impact_user = ?, is_user_password_exist = ?, early_signup_banner = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, firstName)
                _argIndex = 2
                _stmt.bindText(_argIndex, lastName)
                _argIndex = 3
                _stmt.bindText(_argIndex, homeCountryCode)
                _argIndex = 4
                _stmt.bindText(_argIndex, emailAddress)
                _argIndex = 5
                _stmt.bindText(_argIndex, analyticsTrackerId)
                _argIndex = 6
                val _tmp: Int = if (isImpactUser) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 7
                val _tmp_1: Int = if (isUserPasswordExist) 1 else 0
                _stmt.bindLong(_argIndex, _tmp_1.toLong())
                _argIndex = 8
                val _tmp_2: Int = if (earlySignupBanner) 1 else 0
                _stmt.bindLong(_argIndex, _tmp_2.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Replaces the JSON text on every row. Passing null stores NULL, and the text is stored
     * exactly as given.
     */
    public override fun updateUserNumbersJson(userNumbersJson: String?): Unit {
        val _sql: String = "UPDATE user SET user_numbers_json = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                if (userNumbersJson == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, userNumbersJson)
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes all rows inside a write transaction. Afterwards, collectors of getUser receive null
     * and every scalar getter returns null until insertUser runs again.
     */
    public override fun clearUserTable(): Unit {
        val _sql: String = "DELETE FROM user"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets one_signal_id_synchronised_status on every row, and the trailing space in the SQL has
     * no effect. The parameter is a non-null String, so this method cannot reset the column to
     * NULL.
     */
    public override fun setOneSignalSynchronised(oneSignalIdSyncStatus: String): Unit {
        val _sql: String = "update user set one_signal_id_synchronised_status = ? "
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, oneSignalIdSyncStatus)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Room reads requiredConverters to find which type-converter classes this DAO needs. The list
     * is empty, and every field above binds and reads through the built-in text, long and double
     * calls.
     */
    public companion object {
        public val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }
}

/*
 * Declares Room access to the user table, where reads take a single row through LIMIT 1 or a
 * nullable single result. Every UPDATE has no WHERE clause, so each one changes all rows at once.
 * Callers insert with replace-on-conflict, patch groups of columns through the update methods, and
 * wipe the table with clearUserTable.
 */
package com.bratevo.bratevo.data.database.entities.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.bratevo.bratevo.data.database.entities.UserEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(userEntity: UserEntity)

    /**
     * This runs in a transaction and emits null while the table is empty; getUserEntity below
     * returns the same row once as a suspend call.
     */
    @Transaction
    @Query("SELECT * from user")
    fun getUser(): Flow<UserEntity?>

    @Transaction
    @Query("SELECT * from user")
    suspend fun getUserEntity(): UserEntity?

    @Query("UPDATE user SET first_name = :firstName, last_name = :lastName, home_country_code= :homeCountryCode, " +
            "email_address = :emailAddress, analytics_tracker_id =:analyticsTrackerId, is_impact_user =:isImpactUser, is_user_password_exist =:isUserPasswordExist, " +
            "early_signup_banner =:earlySignupBanner")
    suspend fun updateUserMainInfo(firstName: String , lastName: String, homeCountryCode: String, emailAddress: String,
                                  analyticsTrackerId: String, isImpactUser: Boolean, isUserPasswordExist: Boolean, earlySignupBanner: Boolean)

    /**
     * countryCode may be null, which writes NULL into home_country_code.
     */
    @Query("UPDATE user SET first_name=:firstName, last_name=:lastName, home_country_code=:countryCode")
    fun updateUserMissingInfo(countryCode: String?, firstName: String , lastName: String)

    @Query("UPDATE user SET is_current_eSIM_profile_assigned = :profileAssigned, is_current_esim_profile_activated =:profileActivated, " +
            "current_esim_location_country_code =:eSIMCurrentLocationCountryCode, esim_customer_type =:customerType," +
            "flex_user_balance =:flexBalance, esim_state =:esimState, esim_total_plan_size=:totalPlanSize ")
    fun updateESimInfo(customerType: String, profileAssigned: Boolean, profileActivated: Boolean, eSIMCurrentLocationCountryCode: String,
                                               flexBalance: Float, esimState: String, totalPlanSize: Int)

    /**
     * This returns null when the table has no row, and so do the other LIMIT 1 getters.
     */
    @Query("SELECT one_signal_synchronised from user LIMIT 1")
    fun getOneSignalSynchronised(): String?

    @Query("SELECT esim_customer_type from user LIMIT 1")
    fun getESimCustomerType(): String?

    @Query("UPDATE user SET one_signal_synchronised = :oneSignalIdSyncStatus")
    fun setOneSignalSynchronised(oneSignalIdSyncStatus: String)

    @Query("SELECT analytics_tracker_id from user LIMIT 1")
    fun getAnalyticsTrackerId(): String?

    @Query("SELECT is_current_eSIM_profile_activated from user LIMIT 1")
    fun getProfileActivated(): Boolean?

    @Query("SELECT esim_state from user LIMIT 1")
    fun getEsimState(): String?

    @Query("UPDATE user SET user_numbers_json = :userNumbersJson")
    fun updateUserNumbersJson(userNumbersJson: String?)

    /**
     * This deletes every row, after which getUser emits null.
     */
    @Query("DELETE from user")
    fun clearUserTable()
}

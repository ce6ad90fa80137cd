/*
 * Converts the stored user row into the domain user model and back, through UserDao. getUser reads
 * the entity and replaces nulls with empty strings, zero or false. User numbers are kept as one
 * JSON string: updateUserNumbers writes it and getUserNumbers parses it, both using Gson with a
 * LocalDateTimeAdapter. addOrUpdateUserWithoutEsimInfo writes the main profile fields, and
 * updateESIMInfo writes the eSIM fields in a separate call.
 */
package com.bratevo.bratevo.data.data_store

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bratevo.bratevo.common.LocalDateTimeAdapter
import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore
import com.bratevo.bratevo.data.database.entities.UserEntity
import com.bratevo.bratevo.data.database.entities.dao.UserDao
import com.bratevo.bratevo.data.remote.mapper.toUserNumbersModel
import com.bratevo.bratevo.data.remote.response.UserNumbersResponse
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.UserModel
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class UserDataStoreImpl @Inject constructor(private val userDao: UserDao) : UserDataStore {
    /**
     * Returns null when the DAO finds no entity. Boolean columns use `== true`, so a null column
     * reads as false; networkOperator is always an empty string here.
     */
    override suspend fun getUser(): UserModel? {
        return userDao.getUserEntity()?.let { userEntity ->
            UserModel(
                firstName = userEntity.firstName,
                lastName = userEntity.lastName,
                homeCountryCode = userEntity.countryCode ?: "",
                emailAddress = userEntity.emailAddress,
                analyticsTrackerId = userEntity.analyticsTrackerId ?: "",
                isImpactUser = userEntity.isImpactUser == true,
                isUserPasswordExist = userEntity.isUserPasswordExist == true,
                emptyList(),
                UserModel.ESIMInfo(
                    flexBalance = Dollar(userEntity.flexBalance ?: 0),
                    eSIMCustomerType = CustomerType.find(userEntity.customerType),
                    eSIMCurrentLocationCountryCode = userEntity.eSIMCurrentLocationCountryCode
                        ?: "",
                    esimState = userEntity.esimState ?: "",
                    totalPlanSize = userEntity.totalPlanSize ?: 0,
                    networkOperator = "",
                ),
                earlySignupBanner = userEntity.earlySignupBanner == true,
                isPaidUser = userEntity.isPaidUser == true,
                // Malformed stored JSON falls back to an empty list
                userNumbersList = runCatching { getUserNumbers(userEntity.userNumbersJson) }.getOrDefault(emptyList())

            )
        }

    }

    /**
     * Parses the JSON string that updateUserNumbers stores. Null or empty input gives an empty
     * list without calling Gson.
     */
    fun getUserNumbers(userNumbersJson: String?): List<UserNumbersModel> {
        if (userNumbersJson.isNullOrEmpty()) {
            return emptyList()
        }

        // This Gson setup matches the one in updateUserNumbers, so LocalDateTime values written
        // there read back the same way.
        val gson: Gson = GsonBuilder().registerTypeAdapter(
            LocalDateTime::class.java,
            LocalDateTimeAdapter()
        ).create()
        val userNumbersResponse =
            gson.fromJson(userNumbersJson, UserNumbersResponse::class.java)
        // The `!!` throws if Gson yields null; getUser wraps this call in runCatching, so there
        // the throw becomes an empty list.
        return userNumbersResponse!!.toUserNumbersModel()
    }


    /**
     * The first value of the DAO's user flow decides the path: with no row, a new entity is
     * inserted with every eSIM field, the numbers JSON and the profile flags set to null. With an
     * existing row, only the main info is updated, and eSIM data, the numbers JSON and isPaidUser
     * keep their stored values.
     */
    override suspend fun addOrUpdateUserWithoutEsimInfo(userModel: UserModel) {
        val userEntity = userDao.getUser().first()

        if (userEntity == null) {
            userDao.insertUser(
                UserEntity(
                    emailAddress = userModel.emailAddress,
                    firstName = userModel.firstName,
                    lastName = userModel.lastName,
                    countryCode = userModel.homeCountryCode,
                    earlySignupBanner = userModel.earlySignupBanner,
                    customerType = null,
                    isUserPasswordExist = userModel.isUserPasswordExist,
                    flexBalance = null,
                    esimState = null,
                    userNumbersJson = null,
                    eSIMCurrentLocationCountryCode = null,
                    totalPlanSize = null,
                    analyticsTrackerId = userModel.analyticsTrackerId,
                    isImpactUser = userModel.isImpactUser,
                    isPaidUser = userModel.isPaidUser,
                    oneSignalSyncIdStatus = null,
                    profileAssigned = null,
                    profileActivated = null,
                )
            )
        } else {
            userDao.updateUserMainInfo(
                firstName = userModel.firstName,
                lastName = userModel.lastName,
                homeCountryCode = userModel.homeCountryCode,
                emailAddress = userModel.emailAddress,
                earlySignupBanner = userModel.earlySignupBanner,
                isUserPasswordExist = userModel.isUserPasswordExist,
                analyticsTrackerId = userModel.analyticsTrackerId,
                isImpactUser = userModel.isImpactUser
            )
        }
    }


    /**
     * The DAO call takes homeCountry first, unlike this method's parameter order, so the
     * positional arguments must stay in this order.
     */
    override suspend fun updateUserMissingInfo(
        firstName: String,
        lastName: String,
        homeCountry: String?
    ) {
        userDao.updateUserMissingInfo(
            homeCountry, firstName, lastName
        )
    }

    /**
     * Each call resets profileAssigned and profileActivated to false. The customer type is stored
     * as its serverId, which getUser maps back with CustomerType.find, and the balance is stored
     * as a float.
     */
    override suspend fun updateESIMInfo(esimInfo: UserModel.ESIMInfo) {
        userDao.updateESimInfo(
            customerType = esimInfo.eSIMCustomerType.serverId,
            profileAssigned = false,
            profileActivated = false,
            eSIMCurrentLocationCountryCode = esimInfo.eSIMCurrentLocationCountryCode,
            flexBalance = esimInfo.flexBalance.toFloat(),
            esimState = esimInfo.esimState,
            totalPlanSize = esimInfo.totalPlanSize
        )
    }
    /**
     * Serializes the whole response to JSON and replaces the stored string, which getUserNumbers
     * later parses.
     */
    override suspend fun updateUserNumbers(numbers: UserNumbersResponse) {
        val jsonText= GsonBuilder()
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
            .create().toJson(numbers)
        userDao.updateUserNumbersJson(jsonText)
    }

    override suspend fun deleteUser() {
        // Removes every row of the user table, so getUser returns null afterwards.
        userDao.clearUserTable()
    }
    /**
     * Reads the eSIM state straight from the DAO without building the full user model.
     */
    override suspend fun getEsimState(): String? {
        return userDao.getEsimState()
    }
}

/*
 * Declares the user storage that UserDataStoreImpl implements. Main info, missing info, eSIM info
 * and numbers are each written by their own call, and the eSIM state can be read without loading
 * the whole user.
 */
package com.bratevo.bratevo.data.data_store.store_interfaces

import com.bratevo.bratevo.data.remote.response.UserNumbersResponse
import com.bratevo.bratevo.domain.model.UserModel

interface UserDataStore {
    suspend fun getUser(): UserModel?
    suspend fun addOrUpdateUserWithoutEsimInfo(userModel: UserModel)
    suspend fun updateUserMissingInfo(firstName: String, lastName: String, homeCountry: String?)
    suspend fun deleteUser()
    suspend fun getEsimState(): String?
    suspend fun updateESIMInfo(esimInfo: UserModel.ESIMInfo)
    suspend fun updateUserNumbers(numbers: UserNumbersResponse)
}

/*
 * Fetches eSIM details using the device's first location fix, copies selected fields into the
 * cached user's eSIM info, saves them to the data store and the user state manager, then emits the
 * mapped response. The work runs on the injected dispatcher and starts only when the flow is
 * collected. Each collection repeats the location read, the remote call and both writes.
 */
package com.bratevo.bratevo.domain.usecase.esim

import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.UserModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.esim.EsimInfoV3Model
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.location.FusedLocationUseCase
import com.bratevo.bratevo.presentation.common.UserStateManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class ESIMInfoV3UseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val userStateManager: UserStateManager,
    private val userDataStore: UserDataStore,
    private val fusedLocationUseCase: FusedLocationUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<EsimInfoV3Model> = flow {
        // first() takes one location and then cancels the location flow; if that flow completes
        // without emitting, first() throws and nothing is fetched or written.
        val locDetails = fusedLocationUseCase().first()
        val esimInfoV3Response = repository.eSIMInfoV3(
            "2.2.0",
            "797",
            "android",
            locDetails
        ).toModel()

        val esimCurrentCountryCode: String = esimInfoV3Response.eSIMCurrentCountryCode
        val esimCustomerType: CustomerType = esimInfoV3Response.eSIMCustomerType
        val userFlexBalance: Dollar = esimInfoV3Response.userFlexBalance
        val esimState: String = esimInfoV3Response.esimState
        val totalPlanSize: Int = esimInfoV3Response.totalPlanSize
        val networkOperator: String = esimInfoV3Response.networkOperator

        // Only these six fields reach the cached user; the rest of the response is seen only by
        // collectors of the emitted model.
        val esimInfo = UserModel.ESIMInfo(
            flexBalance = userFlexBalance,
            eSIMCustomerType = esimCustomerType,
            eSIMCurrentLocationCountryCode = esimCurrentCountryCode,
            esimState = esimState,
            totalPlanSize = totalPlanSize,
            networkOperator = networkOperator
        )

        // Update UserModel
        val user = userStateManager.getUser().copy(
            esimInfo = esimInfo
        )

        // Update DataStore
        userDataStore.updateESIMInfo(esimInfo)

        // Update UserStateManager
        userStateManager.updateUser(user)
        // Emission comes after both writes, so a collector finds the cached user already updated;
        // if either write throws, the flow fails without emitting.
        emit(esimInfoV3Response)
    }.flowOn(dispatcher)
}

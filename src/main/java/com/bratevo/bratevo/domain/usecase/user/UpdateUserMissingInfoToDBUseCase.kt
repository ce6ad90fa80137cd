/*
 * Wraps one user-info update in a cold Flow. Each collection calls updateUserMissingInfo on the
 * injected dispatcher, then emits a single true. Nothing runs until the flow is collected.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateUserMissingInfoToDBUseCase @Inject constructor(
    private val userDataStore: UserDataStore,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        firstName: String,
        lastName: String,
        homeCountryCode: String?
    ): Flow<Boolean> = flow {

        userDataStore.updateUserMissingInfo(firstName, lastName, homeCountryCode)

        // true is emitted only after the update call returns; if that call throws, the exception
        // reaches the collector instead.
        emit(true)

    }.flowOn(dispatcher)
}

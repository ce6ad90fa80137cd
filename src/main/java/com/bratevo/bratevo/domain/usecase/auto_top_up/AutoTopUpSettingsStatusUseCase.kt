/*
 * Fetches the current auto top-up status and maps the response payload to AutoTopUpState through
 * toState. The flow is cold, so each collection sends one request and emits one state, and that
 * work runs on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.auto_top_up

import com.bratevo.bratevo.data.remote.BratevoApi
import com.bratevo.bratevo.data.remote.mapper.toState
import com.bratevo.bratevo.domain.model.AutoTopUpState

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AutoTopUpSettingsStatusUseCase @Inject constructor(
    private val bratevoApi: BratevoApi,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(): Flow<AutoTopUpState> = flow {
        val response = bratevoApi.topUpSettingsStatus()
        val state = response.payload.toState()
        emit(state)
    }.flowOn(dispatcher)
}

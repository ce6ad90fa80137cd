package com.bratevo.bratevo.domain.usecase.call

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.data.remote.request.CallRateV3Request
import com.bratevo.bratevo.domain.model.CallRatesV3Model
import com.bratevo.bratevo.domain.repository.BratevoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Asks the backend for the call rates from each of the user's A numbers to each B number, in one
 * request; emits once.
 */
class CallRateV3UseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        aNumbers: List<String>,
        bNumbers: List<String>
    ): Flow<CallRatesV3Model> = flow {
        emit(repository.getCallRateV3(CallRateV3Request(aNumbers = aNumbers, bNumbers = bNumbers)).toModel())
    }.flowOn(dispatcher)
}

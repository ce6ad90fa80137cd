/*
 * Reactivates a number subscription through the repository inside a flow on the injected
 * dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.number

import com.bratevo.bratevo.domain.repository.BratevoRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ReactivateBratevoNumberUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(subscriptionId: String): Flow<Boolean> = flow {
        repository.reactivateBratevoNumber(subscriptionId)
        // True is emitted only after the repository call returns; if that call throws, the flow
        // fails instead of emitting false.
        emit(true)
    }.flowOn(dispatcher)
}

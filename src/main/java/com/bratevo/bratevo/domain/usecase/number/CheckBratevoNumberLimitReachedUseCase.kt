/*
 * Checks whether the number limit has been reached, emitting one Boolean from a cold Flow run on
 * the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.number

import com.bratevo.bratevo.domain.repository.BratevoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckBratevoNumberLimitReachedUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(): Flow<Boolean> =
        flow {
            val response = repository.hasReachedNumberLimit()
            // A null payload is read as not reached, so false is emitted.
            emit(response.payload == true)
        }.flowOn(context = dispatcher)
}

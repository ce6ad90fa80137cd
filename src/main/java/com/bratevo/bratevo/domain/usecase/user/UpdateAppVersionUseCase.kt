/*
 * Calls the repository's updateAppVersion with fixed literal arguments inside a Flow on the
 * injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.domain.repository.BratevoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateAppVersionUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<Boolean> = flow {
        val response = repository.updateAppVersion("2.2.0", "797", "android")
        // Emits true only when payload is exactly true; false or null both give false.
        emit(response.payload == true)
    }.flowOn(dispatcher)
}

/*
 * Sends a help request through the repository and reports the outcome as a one-item Boolean flow,
 * running the repository call on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.support

import com.bratevo.bratevo.data.remote.request.GetHelpRequest
import com.bratevo.bratevo.domain.repository.BratevoRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class PostGetHelpUseCase @Inject constructor(private val repository: BratevoRepository, private val dispatcher: CoroutineDispatcher) {
    fun invokePostGetHelp(requestBody: GetHelpRequest): Flow<Boolean> {
        return flow {
            repository.postGetHelp(requestBody)
            // True is emitted only after postGetHelp returns normally; if it throws, the error
            // reaches the collector, so false is never emitted.
            emit(true)
        }.flowOn(dispatcher)
    }
}

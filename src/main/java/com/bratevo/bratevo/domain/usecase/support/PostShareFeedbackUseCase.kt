/*
 * Posts user feedback through the repository, with the work running on the injected dispatcher; as
 * an operator invoke, callers write useCase(request).
 */
package com.bratevo.bratevo.domain.usecase.support

import com.bratevo.bratevo.data.remote.request.ShareFeedbackRequest
import com.bratevo.bratevo.domain.repository.BratevoRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class PostShareFeedbackUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(request: ShareFeedbackRequest): Flow<Boolean> {
        return flow {
            // Nothing runs until the flow is collected, and flowOn moves this block onto
            // dispatcher; an exception here skips the emit.
            repository.postShareFeedback(request)
            emit(true)
        }.flowOn(dispatcher)
    }
}

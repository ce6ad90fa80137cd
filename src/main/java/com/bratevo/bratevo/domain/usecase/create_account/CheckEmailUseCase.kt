/*
 * Runs the repository's email check on a trimmed address inside a cold Flow on the injected
 * dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.create_account

import com.bratevo.bratevo.domain.repository.BratevoRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class CheckEmailUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(
       email : String
    ) : Flow<Boolean> = flow {
        repository.checkEmail(email = email.trim())
        // Reached only when checkEmail returns without throwing, so any failure reaches collectors
        // as a flow exception instead of false.
        emit(true)
    }.flowOn(dispatcher)
}

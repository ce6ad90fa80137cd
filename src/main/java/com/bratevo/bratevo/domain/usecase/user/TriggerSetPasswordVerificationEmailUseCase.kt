/*
 * Asks the repository to send the set-password verification email, as a cold Flow on the injected
 * dispatcher that emits true once the request returns; a failure reaches the collector instead.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TriggerSetPasswordVerificationEmailUseCase @Inject constructor(
    private val repository: UserRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<Boolean> = flow {
        repository.triggerSetPasswordVerificationEmail()
        emit(true)
    }.flowOn(dispatcher)
}

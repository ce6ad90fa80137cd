/*
 * Sends a change-email request through UserRepository on the injected dispatcher. It emits true
 * once the call returns; any exception from the repository goes to the collector, and then nothing
 * is emitted.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.data.remote.request.ChangeEmailRequest
import com.bratevo.bratevo.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChangeEmailUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(request: ChangeEmailRequest): Flow<Boolean> {
        return flow {
            userRepository.changeEmail(request)
            emit(true)
        }.flowOn(dispatcher)
    }
}

/*
 * Runs the repository password change on the injected dispatcher when the returned flow is
 * collected, emitting true afterwards.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.data.remote.request.ChangePasswordRequest
import com.bratevo.bratevo.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChangePasswordUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(request: ChangePasswordRequest): Flow<Boolean> = flow {
        userRepository.changePassword(request)
        // Reached only if changePassword returns normally; a thrown exception goes to the
        // collector instead.
        emit(true)
    }.flowOn(dispatcher)
}

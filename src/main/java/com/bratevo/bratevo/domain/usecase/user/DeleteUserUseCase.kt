/*
 * Deletes the account remotely using the reason's enum name, then waits for
 * UserDeletedOrLogoutUseCase to emit once before emitting true, all on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.domain.model.DeleteAccountReason
import com.bratevo.bratevo.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val userDeletedOrLogoutUseCase: UserDeletedOrLogoutUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(reason: DeleteAccountReason): Flow<Boolean> = flow {
        userRepository.deleteUser(reason.name)
        // first() suspends until that flow yields one value, then cancels it, so true follows that
        // step.
        userDeletedOrLogoutUseCase().first()
        emit(true)
    }.flowOn(dispatcher)
}

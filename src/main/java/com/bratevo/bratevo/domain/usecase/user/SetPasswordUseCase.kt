/*
 * Exposes setting a password as a cold Flow: nothing runs until it is collected, and the
 * repository call then runs on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.data.remote.request.SetPasswordRequest
import com.bratevo.bratevo.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetPasswordUseCase @Inject constructor(
    private val repository: UserRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(request: SetPasswordRequest): Flow<Boolean> = flow {
        repository.setPassword(request)
        // Reached only if setPassword returns normally; a thrown error ends the flow without any
        // emission.
        emit(true)
    }.flowOn(dispatcher)
}

/*
 * Wraps the repository's logout of the current device in a cold flow that runs on the injected
 * dispatcher; repository exceptions reach the collector.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.domain.repository.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class UserRemoteLogoutUseCase @Inject constructor(
    private val repository: UserRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<Boolean> = flow {
        repository.logoutThisDevice()
        // Reached only if logoutThisDevice returns normally, so true is the only value emitted.
        emit(true)
    }.flowOn(dispatcher)
}

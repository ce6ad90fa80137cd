/*
 * Sends an impact click id through the repository, then marks the user held by UserStateManager as
 * an impact user, emitting true on the injected dispatcher after both steps.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.data.remote.request.ImpactUserRequest
import com.bratevo.bratevo.domain.repository.UserRepository
import com.bratevo.bratevo.presentation.common.UserStateManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ImpactUserUseCase @Inject constructor(
    private val repository: UserRepository,
    private val userStateManager: UserStateManager,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(request: ImpactUserRequest): Flow<Boolean> = flow {
        repository.sendImpactUserClickId(request)
        // The flag is set only after the request returns without throwing; copy keeps every other
        // user field unchanged.
        userStateManager.updateUser(
            userStateManager.user.copy(
                isImpactUser = true
            )
        )
        emit(true)
    }.flowOn(dispatcher)
}
